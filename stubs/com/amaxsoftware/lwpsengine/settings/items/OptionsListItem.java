// Stand-in for the engine's options list item: a multi-choice list.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class OptionsListItem extends SettingsItem {
    @XStreamImplicit(itemFieldName = "option")
    protected List<SettingsListOption> options = new ArrayList<>();

    public List<SettingsListOption> getOptions() { return options; }

    /**
     * Called when the list is confirmed, with the options' new states set.
     */
    public void save() {
        getManager().requestUpdate();
    }
}
