/*
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads (not served by
 * any registry, no ad network here); not the real library. A load succeeds once MobileAds is
 * initialized and the ad unit id is set; showing a loaded ad opens it, grants its reward (1
 * "minutes", the reward this app's ad unit is set up with) and closes it. Like the ad network, it
 * first sends the server-side verification callback (ad unit, reward, user id, custom data,
 * transaction id as query parameters) to the URL of the setting SSV_URL_SETTING when that is set.
 * Callbacks arrive on the main thread; an ad shows once. A test may make the user close the next
 * ads before their reward (setTestClosedEarly).
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public final class RewardedAd {
    private static final String DOMAIN = "com.google.android.gms.ads";
    /** System property: the server-side verification callback URL (the ad unit's setting). */
    public static final String SSV_URL_SETTING = "com.google.android.gms.ads.ssv_url";
    private static volatile boolean testClosedEarly;
    private static final RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "minutes";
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
        boolean closedEarly = testClosedEarly;
        mainHandler.post(() -> {
            callback.onRewardedAdOpened();
            if (!closedEarly) {
                // the verification callback reaches the server while the ad plays, before it closes
                sendServerSideVerification(reward);
                callback.onUserEarnedReward(reward);
            }
            callback.onRewardedAdClosed();
        });
    }

    /** Test hook: the user closes the next ads before they grant their reward (false: watches them). */
    public static void setTestClosedEarly(boolean closedEarly) {
        testClosedEarly = closedEarly;
    }

    private void sendServerSideVerification(RewardItem reward) {
        String url = System.getProperty(SSV_URL_SETTING);
        if (url == null || url.isEmpty()) {
            return;
        }
        ServerSideVerificationOptions options = serverSideVerificationOptions;
        Uri.Builder query = Uri.parse(url).buildUpon()
                .appendQueryParameter("ad_unit", adUnitId)
                .appendQueryParameter("reward_amount", String.valueOf(reward.getAmount()))
                .appendQueryParameter("reward_item", reward.getType())
                .appendQueryParameter("timestamp", String.valueOf(System.currentTimeMillis()))
                .appendQueryParameter("transaction_id", UUID.randomUUID().toString().replace("-", ""));
        if (options != null) {
            query.appendQueryParameter("user_id", options.getUserId())
                    .appendQueryParameter("custom_data", options.getCustomData());
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(query.build().toString()).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            // the ad network's callback failing does not stop the ad
        }
    }
}
