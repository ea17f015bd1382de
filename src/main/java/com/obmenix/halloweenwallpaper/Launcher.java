/*
 * Entry activity that names Settings as its settings screen and turns on ads through a
 * GPSAdsManager built from two ad unit identifiers.
 */
package com.obmenix.halloweenwallpaper;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.LauncherActivity;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity {
    @Override
    public Class<?> getSettingsActivityClass() { return Settings.class; }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager(
                "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002");
    }

    /**
     * Returning true lets the base activity show ads.
     */
    @Override
    protected boolean displayAds() { return true; }
}
