/*
 * Stand-in for com.google.android.gms.ads.rewarded.RewardItem of Google Mobile Ads (not served by
 * any registry); not the real library. The reward a rewarded ad grants: its type and amount.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
