/*
 * Once the Mobile Ads SDK reports that initialization is complete, asks the shared RewardAdPool to
 * empty its cache and start loading rewarded ads for the held activity.
 */
package app.payment;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ActivityRewardListener implements OnInitializationCompleteListener {
    public final Activity activity;

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        RewardAdPool.INSTANCE.preloadRewardAds(this.activity, true);
    }

    public ActivityRewardListener(Activity activity) {
        this.activity = activity;
    }
}
