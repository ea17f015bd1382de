/*
 * Starts Launcher under Robolectric and checks its screen. The root view's second child must show
 * text holding the given ad unit id, and its first child, labelled Settings, must start the
 * Settings activity when clicked.
 */
package com.obmenix.halloweenwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherOpensSettingsAndShowsTheAd() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // The content frame's first child is the view the activity passed to setContentView.
        ViewGroup root = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) root.getChildAt(1)).getText().toString().contains("ca-app-pub-0000000000000000/0000000001"));

        TextView settings = (TextView) root.getChildAt(0);
        assertEquals("Settings", settings.getText().toString());
        settings.performClick();
        assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
