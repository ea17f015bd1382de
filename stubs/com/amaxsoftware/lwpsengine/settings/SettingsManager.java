// Stand-in for the engine's settings manager: the items of settings.xml, kept in the app's
// SharedPreferences.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("settings")
public class SettingsManager {
    @XStreamImplicit
    private List<SettingsItem> items = new ArrayList<>();
    private transient Context context;
    private transient EWorkType workType;

    void setContext(Context context) { this.context = context; }

    public void setWorkType(EWorkType workType) { this.workType = workType; }

    public List<SettingsItem> getItems() { return items; }

    public SettingsItem getSettingsItemByKey(String key) {
        for (SettingsItem item : items) {
            if (key.equals(item.getKey())) return item;
        }
        return null;
    }

    /**
     * Hands each item this manager and loads its saved value.
     */
    public void init() {
        SharedPreferences preferences = preferences();
        for (SettingsItem item : items) {
            item.setManager(this);
            item.load(preferences);
        }
    }

    public void apply(OGEContext ctx) {
        for (SettingsItem item : items) {
            item.apply(ctx);
        }
    }

    /**
     * Saves every item's value; the renderer applies them on its next frame.
     */
    public void requestUpdate() {
        SharedPreferences.Editor editor = preferences().edit();
        for (SettingsItem item : items) {
            item.store(editor);
        }
        editor.apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
