/*
 * Builds and caches one settings manager for the wallpaper from settings.xml, and registers three
 * custom item types so the reader can map their XML aliases to them. FastConfig is a multi-select
 * list whose options mirror separate checkbox settings. Reading the options pulls each checked
 * flag from its checkbox. Saving writes the selected set back into every mapped checkbox and then
 * asks the manager to update. The two seekbar items write an opacity factor into static fields
 * that the cloud and fog drawers read on every draw.
 */
package com.obmenix.halloweenwallpaper;

import android.content.Context;

import com.obmenix.halloweenwallpaper.incl.CloudsDrawer;
import com.obmenix.halloweenwallpaper.incl.FogDrawer;
import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class API {

    @XStreamAlias("FastConfig")
    public static class FastConfig extends OptionsListItem {
        public static String OPTS_SPLITTER = ";";

        protected boolean isFirstRun = true;


        protected String lastKey;

        /**
         * Each row pairs a list option id, matched ignoring case, with the key of the checkbox
         * setting it drives. getCBItem casts whatever is found under that key to CheckBoxItem, so
         * each key must name a checkbox item.
         */
        protected String[][] items = {
                {"bats", "bats.enabled"},
                {"ghosts", "ghosts.enabled"},
                {"ghosts_front", "ghosts.front.enabled"},
                {"clouds", "clouds.enabled"},
                {"leaves", "leaves.dark.enabled"},
                {"falling_stars", "falling.stars.enabled"},
                {"glowworms", "glowworms.enabled"},
                {"sparks", "sparks.enabled"},
                {"wisps", "fireflies.enabled"},
                {"fog", "fog.enabled"},
        };

        @Override
        public void save() {
            List<String> enabled = new ArrayList<>();
            for (SettingsListOption o : options) {
                if (o.isChecked()) enabled.add(o.getId());
            }
            // Every mapped checkbox is written, not only the selected ones, so an unselected
            // option turns its checkbox off; a selected option whose id has no row here changes
            // nothing.
            for (String[] item : items) {
                getCBItem(item[1]).updateState(optsListContainsKey(enabled, item[0]));
            }

            // The request is made only after all checkboxes hold their new states, so the update
            // sees the whole selection at once.
            getManager().requestUpdate();
        }

        protected boolean optsListContainsKey(List<String> list, String key) {
            for (String k : list) {
                if (key.equalsIgnoreCase(k)) return true;
            }
            return false;
        }

        protected CheckBoxItem getCBItem(String key) {
            return (CheckBoxItem) settings.getSettingsItemByKey(key);
        }

        protected boolean isItemChecked(String id) {
            for (String[] k : items) {
                // The first matching row wins; an id with no row reads as unchecked.
                if (k[0].equalsIgnoreCase(id)) return getCBItem(k[1]).getState();
            }
            return false;
        }

        @Override
        public List<SettingsListOption> getOptions() {

            // Flags are refreshed from the checkboxes each time the list is requested, so the list
            // reflects changes made through the individual checkbox items.
            for (SettingsListOption o : super.getOptions()) {
                o.setChecked(isItemChecked(o.getId()));
            }

            return options;
        }
    }

    @XStreamAlias("FogTransparency")
    public static class FogTransparency extends SeekbarItem {
        @Override
        public void apply(OGEContext context) {
            // Maps the seekbar value to opacity as 1 - value/20: value 0 gives 1.0, value 5 gives
            // 0.75 and value 20 gives 0.
            FogDrawer.TRANSPARENCY = 1 - getValue() / 20f;
        }

        @Override
        public void updateSeekbarDescription(int progress) {
            // Shows the amount taken off opacity as a percent: progress 5 shows "25%", and apply
            // gives 1 - 5/20 = 0.75.
            setSeekBarDescription(progress * 5 + "%");
        }
    }

    @XStreamAlias("CloudsTransparency")
    public static class CloudsTransparency extends SeekbarItem {
        @Override
        public void apply(OGEContext context) {
            // Same mapping as the fog item: value 8 gives 1 - 0.4 = 0.6 opacity, and the label
            // shows "40%".
            CloudsDrawer.TRANSPARENCY = 1 - getValue() / 20f;
        }

        @Override
        public void updateSeekbarDescription(int progress) {
            setSeekBarDescription(progress * 5 + "%");
        }
    }

    /**
     * Built on the first getSettings call and then shared by every later caller.
     */
    private static SettingsManager settings;

    public static SettingsManager getSettings(Context context) {
        if (settings == null) {
            try {
                SettingsReader reader = new SettingsReader();
                // The reader needs these classes so that their @XStreamAlias names in settings.xml
                // resolve to these subclasses.
                reader.setAdditionalClassesWithAnnonations(new Class[]{
                        FogTransparency.class,
                        CloudsTransparency.class,
                        FastConfig.class
                });
                settings = reader.getConfiguredSM(context, "settings.xml");

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Work type and init are applied once, right after loading and before the manager is
            // first returned.
            settings.setWorkType(EWorkType.PRO);
            settings.init();
        }
        return settings;
    }

}
