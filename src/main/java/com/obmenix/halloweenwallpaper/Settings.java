/*
 * Settings screen backed by the shared manager from API.getSettings, with the same ad setup as
 * Launcher.
 */
package com.obmenix.halloweenwallpaper;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity {
    @Override
    public SettingsManager getSettingsManager() {
        // The application context is passed because the manager is kept in a static field and
        // outlives this activity.
        return API.getSettings(getApplicationContext());
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager(
                "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002");
    }

    @Override
    protected boolean displayAds() { return true; }
}
