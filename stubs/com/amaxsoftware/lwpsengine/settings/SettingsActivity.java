// Stand-in for the engine's settings screen: a scrolling list with one view per settings item,
// and the ad banner below it.
package com.amaxsoftware.lwpsengine.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;

import java.util.List;

public abstract class SettingsActivity extends Activity {
    private LinearLayout list;

    public abstract SettingsManager getSettingsManager();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (displayAds()) root.addView(createAdsManager().createBanner(this));
        setContentView(root);
        showItems();
    }

    private void showItems() {
        list.removeAllViews();
        SettingsManager manager = getSettingsManager();
        for (SettingsItem item : manager.getItems()) {
            if (item instanceof CheckBoxItem) {
                CheckBoxItem checkBoxItem = (CheckBoxItem) item;
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(item.getTitle());
                checkBox.setChecked(checkBoxItem.getState());
                checkBox.setOnCheckedChangeListener((v, checked) -> {
                    checkBoxItem.updateState(checked);
                    manager.requestUpdate();
                });
                list.addView(checkBox);
            } else if (item instanceof OptionsListItem) {
                Button button = new Button(this);
                button.setText(item.getTitle());
                button.setOnClickListener(v -> showOptions((OptionsListItem) item));
                list.addView(button);
            } else if (item instanceof SeekbarItem) {
                SeekbarItem seekbarItem = (SeekbarItem) item;
                TextView title = new TextView(this);
                title.setText(item.getTitle());
                TextView description = new TextView(this);
                SeekBar seekBar = new SeekBar(this);
                seekBar.setMax(seekbarItem.getMax());
                seekBar.setProgress(seekbarItem.getValue());
                seekbarItem.updateSeekbarDescription(seekbarItem.getValue());
                description.setText(seekbarItem.getSeekBarDescription());
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        seekbarItem.setValue(progress);
                        seekbarItem.updateSeekbarDescription(progress);
                        description.setText(seekbarItem.getSeekBarDescription());
                        manager.requestUpdate();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }
                });
                list.addView(title);
                list.addView(seekBar);
                list.addView(description);
            }
        }
    }

    /**
     * A multi-choice dialog of the item's options; OK sets their states, calls save() and shows
     * the list anew.
     */
    private void showOptions(OptionsListItem item) {
        List<SettingsListOption> options = item.getOptions();
        String[] titles = new String[options.size()];
        boolean[] checked = new boolean[options.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = options.get(i).getTitle();
            checked[i] = options.get(i).isChecked();
        }
        new AlertDialog.Builder(this)
                .setTitle(item.getTitle())
                .setMultiChoiceItems(titles, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    for (int i = 0; i < titles.length; i++) {
                        options.get(i).setChecked(checked[i]);
                    }
                    item.save();
                    showItems();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
