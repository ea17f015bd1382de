package com.obmenix.halloweenwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;
import com.obmenix.halloweenwallpaper.incl.CloudsDrawer;
import com.obmenix.halloweenwallpaper.incl.EyeDrawer;
import com.obmenix.halloweenwallpaper.incl.FogDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    OGEWallpaper.OGEEngine engine;
    OGEContext ctx;

    @Before
    public void startWallpaper() throws Exception {
        // API caches its manager across tests.
        Field settings = API.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
        engine = (OGEWallpaper.OGEEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        engine.onVisibilityChanged(true);
        ctx = engine.renderer.getOgeContext();
    }

    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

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
        SceneObject cloud = ctx.getObjects().get(0);
        assertTrue(cloud.getModelDrawer() instanceof CloudsDrawer);
        assertTrue(ctx.getObjects().get(6).getModelDrawer() instanceof FogDrawer);
        float cloudX = cloud.getPosition()[0];

        run(5000);
        assertTrue(cloud.getPosition()[0] > cloudX);
        assertTrue(count("bats") > 0 && count("glowworms") > 0);
        int[] draws = {0};
        for (SceneObject obj : ctx.getObjects()) {
            if (obj.getGroup().getName().equals("sparks")) assertTrue(obj.getModelDrawer() instanceof EyeDrawer);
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
        int bats = count("bats");
        draws[0] = 0;
        run(5000);
        assertEquals(0, draws[0]);
        assertEquals(bats, count("bats"));
    }
}
