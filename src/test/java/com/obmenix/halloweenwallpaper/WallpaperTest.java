/*
 * Runs the Wallpaper service under Robolectric and drives its engine by hand. Each test gets a
 * fresh engine with a 1080 x 1920 surface that is made visible. The scene then advances only while
 * run() moves the main looper's simulated clock. The tests check the built scene (six cloud and
 * six fog objects, spawned bats and glowworms), a touched ghost's fade-out, and that edits on the
 * Settings screen reach the scene and survive a reload. API holds its settings manager in a static
 * field, so that field is cleared before each test and again to force a reload.
 */
package com.obmenix.halloweenwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;
import com.obmenix.halloweenwallpaper.incl.CloudsDrawer;
import com.obmenix.halloweenwallpaper.incl.EyeDrawer;
import com.obmenix.halloweenwallpaper.incl.FogDrawer;
import com.obmenix.halloweenwallpaper.incl.GhostDisappearDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Built anew by startWallpaper before each test; touches are sent to it directly.
     */
    OGEWallpaper.OGEEngine engine;
    /**
     * Taken from the renderer once the surface is sized; every count and lookup goes through it.
     */
    OGEContext ctx;

    @Before
    public void startWallpaper() throws Exception {
        // Cleared first, so this wallpaper cannot reuse a manager whose states an earlier test
        // changed.
        forgetSettings();
        engine = (OGEWallpaper.OGEEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
        // Holder and format are null and 0; the touch test's coordinates assume this 1080 x 1920
        // size.
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        engine.onVisibilityChanged(true);
        ctx = engine.renderer.getOgeContext();
    }

    /**
     * API caches its manager, across tests too.
     */
    static void forgetSettings() throws Exception {
        // Set on a null target, which works only because the field is static; the last test relies
        // on the empty field to read saved values back.
        Field settings = API.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    static void run(long millis) {
        // idleFor advances the simulated clock by millis and runs each task that comes due, so
        // every repeated frame in that span runs; run(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Scans every scene object by group name, with no filter on whether it is active.
     */
    int count(String group) {
        int n = 0;
        for (SceneObject obj : ctx.getObjects()) {
            if (obj.getGroup().getName().equals(group)) n++;
        }
        return n;
    }

    @Test
    public void wallpaperRunsItsScene() {
        assertEquals(6, count("clouds"));
        assertEquals(6, count("fog"));
        // Indices 0 and 6 assume the six clouds come first, then the six fog objects.
        SceneObject cloud = ctx.getObjects().get(0);
        assertTrue(cloud.getModelDrawer() instanceof CloudsDrawer);
        assertTrue(ctx.getObjects().get(6).getModelDrawer() instanceof FogDrawer);
        float cloudX = cloud.getPosition()[0];

        run(5000);
        assertTrue(cloud.getPosition()[0] > cloudX);
        assertTrue(count("bats") > 0 && count("glowworms") > 0);
        // A one-element array lets the anonymous drawer change a count captured from this method.
        int[] draws = {0};
        for (SceneObject obj : ctx.getObjects()) {
            if (obj.getGroup().getName().equals("sparks")) assertTrue(obj.getModelDrawer() instanceof EyeDrawer);
            // Swapping each bat's drawer for a counter shows whether bats get drawn, without
            // checking real output.
            if (obj.getGroup().getName().equals("bats")) obj.setModelDrawer(new IDrawer() {
                public void init(Context context, OGEContext ctx, Parameters params) {
                }

                public void draw(SceneObject obj) {
                    draws[0]++;
                }
            });
        }
        run(100);
        assertTrue(draws[0] > 0);

        // Switched off in the settings: the next frame applies it, and no bat is drawn or spawned.
        ((CheckBoxItem) API.getSettings(null).getSettingsItemByKey("bats.enabled")).updateState(false);
        // If the group still spawned, this count would grow over the next five seconds.
        int bats = count("bats");
        draws[0] = 0;
        run(5000);
        assertEquals(0, draws[0]);
        assertEquals(bats, count("bats"));
    }

    @Test
    public void touchedGhostFadesAndLeaves() {
        // Built from its random group, placed at the origin with x speed 20, and added by hand so
        // the test knows where it is.
        SceneObject ghost = ctx.getRandomObjects().generateSceneObject("ghosts");
        ghost.getPosition()[0] = ghost.getPosition()[1] = 0;
        ghost.getSpeed()[0] = 20;
        ctx.getObjects().addObject(ghost);

        // A touch at 100, 100 misses the ghost, so fParam1 and speed stay as set.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertEquals(0, ghost.getfParam1(), 0);
        assertEquals(20, ghost.getSpeed()[0], 0);

        // The scene's centre is the middle of the 1080 x 1920 surface; the second touch does nothing.
        for (int i = 0; i < 2; i++) {
            engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 960, 0));
        }
        // The hit ghost gets fParam1 -1 and a disappearing drawer; its x speed drops from 20 to 10
        // and its third speed component becomes 150.
        assertEquals(-1, ghost.getfParam1(), 0);
        assertTrue(ghost.getModelDrawer() instanceof GhostDisappearDrawer);
        assertEquals(10, ghost.getSpeed()[0], 0);
        assertEquals(150, ghost.getSpeed()[2], 0);
        // Still present after 1.9 s but gone by 2.1 s.
        run(1900);
        assertTrue(ctx.getObjects().contains(ghost));
        run(200);
        assertTrue(!ctx.getObjects().contains(ghost));
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough for the dialog to lay out all ten options
    public void settingsReachTheWallpaperAndAreKept() throws Exception {
        Settings settings = Robolectric.setupActivity(Settings.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        // The item list sits two levels under the activity's root view.
        ViewGroup list = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        // Ten checkboxes, the quick setup button, then title, seekbar and label of each transparency.
        assertEquals(17, list.getChildCount());

        // Child 10 is the quick setup button; run(0) flushes pending work before the latest dialog
        // is read.
        list.getChildAt(10).performClick();
        run(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Toggling items 0 and 8 must leave every checkbox but the first and ninth checked, so
        // option i maps to checkbox i.
        shadowOf(dialog).clickOnItem(0);
        shadowOf(dialog).clickOnItem(8);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(0);
        for (int i = 0; i < 10; i++) {
            assertEquals(i != 0 && i != 8, ((CheckBox) list.getChildAt(i)).isChecked());
        }
        list.getChildAt(10).performClick();
        run(0);
        // The reopened dialog must show the saved states: option 0 unchecked, 1 checked, 8
        // unchecked.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(!options.isItemChecked(0) && options.isItemChecked(1) && !options.isItemChecked(8));

        ((SeekBar) list.getChildAt(12)).setProgress(10);
        assertEquals("50%", ((TextView) list.getChildAt(13)).getText().toString());
        run(100);
        assertEquals(.5f, FogDrawer.TRANSPARENCY, 0);

        forgetSettings();
        // With the cache cleared, these values come back from what was saved, not from memory.
        SettingsManager kept = API.getSettings(settings);
        assertTrue(!((CheckBoxItem) kept.getSettingsItemByKey("bats.enabled")).getState());
        assertTrue(!((CheckBoxItem) kept.getSettingsItemByKey("fireflies.enabled")).getState());
        assertTrue(((CheckBoxItem) kept.getSettingsItemByKey("fog.enabled")).getState());
        assertEquals(10, ((SeekbarItem) kept.getSettingsItemByKey("fog.transparency")).getValue());
    }
}
