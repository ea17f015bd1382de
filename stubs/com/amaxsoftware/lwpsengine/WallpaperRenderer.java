// Stand-in for the engine's wallpaper renderer: builds the scene and runs its frames and touches.
// It has no EGL of its own: the drawers' GLES20 calls are made as written.
package com.amaxsoftware.lwpsengine;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.random.RandomGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class WallpaperRenderer {
    private final Context context;
    private OGEContext ogeContext;
    private long lastFrame;

    public WallpaperRenderer(Context context, OGEWallpaper wallpaper) {
        this.context = context;
    }

    public abstract void initialize(OGEContext context);

    protected void onStart() {
    }

    public void update() {
    }

    public OGEContext getOgeContext() { return ogeContext; }

    public Context getContext() { return context; }

    /**
     * Called with the first surface size.
     */
    void start(int width, int height) {
        ogeContext = new OGEContext(context, width, height);
        initialize(ogeContext);
        onStart();
        lastFrame = SystemClock.uptimeMillis();
    }

    /**
     * update(), the groups spawn, the active objects age and move, then each is drawn.
     */
    void drawFrame() {
        long now = SystemClock.uptimeMillis();
        long dt = now - lastFrame;
        lastFrame = now;
        update();
        for (RandomGroup group : ogeContext.getRandomObjects().getGroups()) {
            group.spawn(dt);
        }
        for (SceneObject obj : activeObjects()) {
            obj.update(dt);
        }
        for (SceneObject obj : activeObjects()) {
            obj.draw();
        }
    }

    void onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) return;
        float[] screenPoint = {e.getX(), e.getY()};
        float[] scenePoint = ogeContext.getScene().toScenePoint(e.getX(), e.getY());
        for (SceneObject obj : activeObjects()) {
            obj.touch(e, ogeContext, screenPoint, scenePoint);
        }
    }

    private List<SceneObject> activeObjects() {
        List<SceneObject> active = new ArrayList<>();
        for (SceneObject obj : ogeContext.getObjects()) {
            if (obj.isActive()) active.add(obj);
        }
        return active;
    }
}
