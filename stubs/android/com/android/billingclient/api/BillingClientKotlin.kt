/*
 * Stand-in for the Kotlin extension of Play Billing's billing-ktx (not served by any registry); not
 * the real library. Suspends until the details query answers.
 */
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val answer = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
        answer.complete(SkuDetailsResult(billingResult, skuDetailsList))
    }
    return answer.await()
}
