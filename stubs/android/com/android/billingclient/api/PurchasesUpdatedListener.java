/*
 * Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of Play Billing (not served
 * by any registry); not the real library. Gets the outcome of each purchase flow.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
