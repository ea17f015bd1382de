// Stand-in for the engine's settings item: one element of settings.xml.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.SharedPreferences;

import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class SettingsItem {
    @XStreamAsAttribute
    protected String key;
    @XStreamAsAttribute
    protected String title;
    private transient SettingsManager manager;

    public String getKey() { return key; }

    public String getTitle() { return title; }

    public SettingsManager getManager() { return manager; }

    public void setManager(SettingsManager manager) { this.manager = manager; }

    /**
     * Called by the renderer on every frame.
     */
    public void apply(OGEContext context) {
    }

    public void load(SharedPreferences preferences) {
    }

    public void store(SharedPreferences.Editor editor) {
    }
}
