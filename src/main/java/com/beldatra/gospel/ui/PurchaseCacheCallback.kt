/*
 * Handles the result of a billing connection attempt. On success it queries the billing client for
 * cached in-app and subscription purchases, and merges the lists whose queries succeeded. It then
 * consumes each purchase that is both purchased and acknowledged. Any other connection result does
 * nothing.
 */
package com.beldatra.gospel.ui

import app.payment.BillingManager
import app.notification.AppSession
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

object PurchaseCacheCallback : (BillingResult) -> Unit {
    override fun invoke(result: BillingResult) {
        // Response code 0 is the billing library's OK. A failed query for one purchase type still
        // lets the other type's purchases through.
        if (result.responseCode == 0) {
            val purchases = ArrayList<Purchase>()
            val inAppResult = BillingManager.INSTANCE.getBillingClient().queryPurchases("inapp")
            val inAppCode = inAppResult.billingResult.responseCode
            val inAppList = inAppResult.purchasesList
            val subsResult = BillingManager.INSTANCE.getBillingClient().queryPurchases("subs")
            val subsCode = subsResult.billingResult.responseCode
            val subsList = subsResult.purchasesList
            if (inAppCode == 0 && inAppList != null) {
                purchases.addAll(inAppList)
            }
            if (subsCode == 0 && subsList != null) {
                purchases.addAll(subsList)
            }
            purchases
                .forEach {
                    StringBuilder("Cache Purchase Info:")
                        .append(AppSession.INSTANCE.toJson(it))
                        .append(" -- ")
                        .append(it.purchaseState)
                        .append("  -- ")
                        .append(it.isAcknowledged)
                        .toString()
                    // Only purchases that are both PURCHASED and acknowledged reach
                    // consumePurchase. Pending or unacknowledged purchases are skipped here.
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        it.isAcknowledged) {
                        BillingManager.INSTANCE.consumePurchase(it.purchaseToken)
                    }
                }
        }
    }
}
