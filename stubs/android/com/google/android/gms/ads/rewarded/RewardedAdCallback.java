/*
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAdCallback of Google Mobile Ads (not
 * served by any registry); not the real library. What happens while a rewarded ad shows.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(AdError error) {
    }
}
