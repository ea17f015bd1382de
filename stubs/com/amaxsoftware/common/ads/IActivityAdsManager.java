// Stand-in for the engine's ads interface: the ad SDK is not rebuilt here.
package com.amaxsoftware.common.ads;

import android.app.Activity;
import android.view.View;

public interface IActivityAdsManager {
    View createBanner(Activity activity);
}
