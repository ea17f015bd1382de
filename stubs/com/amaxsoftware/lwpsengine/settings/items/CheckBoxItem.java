// Stand-in for the engine's checkbox item: switches a random group on or off.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.SharedPreferences;

import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("CheckBox")
public class CheckBoxItem extends SettingsItem {
    @XStreamAsAttribute
    protected String group;
    @XStreamAsAttribute
    protected boolean state;

    public boolean getState() { return state; }

    public void updateState(boolean state) { this.state = state; }

    @Override
    public void apply(OGEContext context) {
        context.getRandomObjects().getGroup(group).setEnabled(state);
    }

    @Override
    public void load(SharedPreferences preferences) {
        state = preferences.getBoolean(key, state);
    }

    @Override
    public void store(SharedPreferences.Editor editor) {
        editor.putBoolean(key, state);
    }
}
