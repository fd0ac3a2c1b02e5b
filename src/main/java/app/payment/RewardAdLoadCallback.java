/*
 * Receives the outcome of one RewardedAd load started by RewardAdPool.loadRewardAd, keeping the
 * ad, its retry count, activity and ad unit id so that a failure can start the same load again.
 */
package app.payment;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a loaded ad to adCache, or retries a failed load while the cache is below poolSize.
 */
public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAd rewardedAd;
    public final int retryCount;
    public final Activity activity;
    public final String adUnitId;

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
        final String msg = "onRewardedAdFailedToLoad:" + loadAdError.getCode() + " -- " + loadAdError.getMessage();
        if (msg == null) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            throw null;
        }

        StatisticsTracker.INSTANCE.logEvent("AdsPrepareFailed");
        if (RewardAdPool.adCache.size() < RewardAdPool.poolSize) {
            int retries = this.retryCount;
            // Each retry passes retryCount plus one, and retries stop once the count reaches 3; a
            // chain started at 0 makes at most four attempts, with counts 0, 1, 2 and 3.
            if (retries < 3) {
                RewardAdPool.INSTANCE.loadRewardAd(this.activity, this.adUnitId, retries + 1);
            }
        }
    }

    @Override
    public void onRewardedAdLoaded() {
        // The ad is added with no size check, so the cache can grow past poolSize when more loads
        // finish than were needed.
        RewardAdPool.adCache.add(rewardedAd);
    }


    public RewardAdLoadCallback(RewardedAd rewardedAd, int retryCount, Activity activity, String adUnitId) {
        super();
        this.rewardedAd = rewardedAd;
        this.retryCount = retryCount;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }
}
