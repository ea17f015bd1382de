// Stand-in for the engine's wallpaper service: frames run on the main looper, about 30 a second,
// while the wallpaper is visible.
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {
    public abstract WallpaperRenderer getNewRenderer(OGEWallpaper service);

    @Override
    public Engine onCreateEngine() {
        return new OGEEngine(getNewRenderer(this));
    }

    public class OGEEngine extends Engine {
        public final WallpaperRenderer renderer;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                renderer.drawFrame();
                handler.postDelayed(this, 33);
            }
        };

        public OGEEngine(WallpaperRenderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (renderer.getOgeContext() == null) renderer.start(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(frame);
            if (visible && renderer.getOgeContext() != null) handler.post(frame);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            if (renderer.getOgeContext() != null) renderer.onTouchEvent(event);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(frame);
        }
    }
}
