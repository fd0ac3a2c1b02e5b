package app.payment;

import android.app.Activity;

import r.q.b.g;

/**
 * Adds a loaded ad to adCache, or retries a failed load while the cache is below maxRetries.
 */
public final class RewardAdLoadCallback extends d.f.b.c.a.d0.d_2 {
    public final d.f.b.c.a.d0.b rewardedAd;
    public final int retryCount;
    public final Activity activity;
    public final String adUnitId;

    @Override
    public void a(d.f.b.c.a.m_2 loadAdError) {
        if ("onRewardedAdFailedToLoad:" + loadAdError.a + " -- " + loadAdError.b == null) {
            g.f("msg");
            throw null;
        }

        StatisticsTracker.INSTANCE.logEvent("AdsPrepareFailed");
        RewardAdManager rewardAdManager = RewardAdManager.INSTANCE;
        if (RewardAdManager.adCache.size() < RewardAdManager.maxRetries) {
            int retries = this.retryCount;
            // Counts 0 to 2 retry, so one chain makes at most four attempts: the first load plus
            // three retries.
            if (retries < 3) {
                RewardAdManager.INSTANCE.loadRewardAd(this.activity, this.adUnitId, retries + 1);
            }
        }
    }

    @Override
    public void b() {
        RewardAdManager.INSTANCE.adCache.add(rewardedAd);
    }


    public RewardAdLoadCallback(d.f.b.c.a.d0.b rewardedAd, int retryCount, Activity activity, String adUnitId) {
        super();
        this.rewardedAd = rewardedAd;
        this.retryCount = retryCount;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }
}
