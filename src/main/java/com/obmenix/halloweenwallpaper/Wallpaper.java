/*
 * Wallpaper service that makes a new Renderer on each request and passes itself as both
 * constructor arguments.
 */
package com.obmenix.halloweenwallpaper;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {
    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper service) {
        return new Renderer(service,service);
    }
}
