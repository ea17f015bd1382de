// Stand-in for the ad SDK: a plain placeholder banner that names its unit id. It loads nothing
// and calls no network.
package com.amaxsoftware.lwpsengine.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
    private final String bannerUnitId;

    public GPSAdsManager(String bannerUnitId, String interstitialUnitId) {
        this.bannerUnitId = bannerUnitId;
    }

    @Override
    public View createBanner(Activity activity) {
        TextView banner = new TextView(activity);
        banner.setText("Ad placeholder: " + bannerUnitId);
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight(150);
        banner.setBackgroundColor(Color.rgb(60, 60, 60));
        banner.setTextColor(Color.WHITE);
        return banner;
    }
}
