/*
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads (not served by
 * any registry, no ad network here); not the real library. A load succeeds once MobileAds is
 * initialized and the ad unit id is set; showing a loaded ad opens it, grants its reward (1
 * "Reward", the ad unit default) and closes it. Callbacks arrive on the main thread; an ad shows
 * once.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public final class RewardedAd {
    private static final String DOMAIN = "com.google.android.gms.ads";
    private static final RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "Reward";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ServerSideVerificationOptions serverSideVerificationOptions;
    private boolean loaded;
    private RewardItem rewardItem;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.serverSideVerificationOptions = options;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        mainHandler.post(() -> {
            if (MobileAds.getInitializationStatus() == null) {
                callback.onRewardedAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INTERNAL_ERROR,
                        "Mobile Ads is not initialized.", DOMAIN));
            } else if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onRewardedAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid ad unit id.", DOMAIN));
            } else {
                loaded = true;
                rewardItem = DEFAULT_REWARD;
                callback.onRewardedAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The reward of the loaded ad; null before a load succeeded. */
    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            mainHandler.post(() -> callback.onRewardedAdFailedToShow(
                    new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "The ad is not ready.", DOMAIN)));
            return;
        }
        loaded = false;
        RewardItem reward = rewardItem;
        mainHandler.post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(reward);
            callback.onRewardedAdClosed();
        });
    }
}
