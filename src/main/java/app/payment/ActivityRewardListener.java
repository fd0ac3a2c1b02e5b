package app.payment;

import android.app.Activity;

public final class ActivityRewardListener implements d.f.b.c.a.x.c {
    public final Activity activity;

    /**
     * Each call empties adCache and preloads rewarded ads again for the stored activity.
     */
    @Override
    public final void a(d.f.b.c.a.x.b status) {
        RewardAdManager.INSTANCE.preloadRewardAds(this.activity, true);
    }

    public ActivityRewardListener(Activity activity) {
        this.activity = activity;
    }
}
