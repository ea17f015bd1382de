// Stand-in for the engine's seekbar item: a value from 0 to max.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.SharedPreferences;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class SeekbarItem extends SettingsItem {
    @XStreamAsAttribute
    protected int max;
    @XStreamAsAttribute
    protected int value;
    private transient String seekBarDescription;

    public int getMax() { return max; }

    public int getValue() { return value; }

    public void setValue(int value) { this.value = value; }

    /**
     * The settings screen calls it with each progress and shows the description that it sets.
     */
    public void updateSeekbarDescription(int progress) {
        setSeekBarDescription(String.valueOf(progress));
    }

    public String getSeekBarDescription() { return seekBarDescription; }

    public void setSeekBarDescription(String description) { seekBarDescription = description; }

    @Override
    public void load(SharedPreferences preferences) {
        value = preferences.getInt(key, value);
    }

    @Override
    public void store(SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }
}
