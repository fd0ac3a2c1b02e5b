/*
 * Stand-in for com.android.billingclient.api.SkuDetailsResponseListener of Play Billing (not served
 * by any registry); not the real library.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
