/*
 * Fetches Play Billing product details for in-app and subscription SKUs, one type after the other,
 * and passes the combined list to onResult once. A failed query reports through onError with 0 for
 * in-app or 1 for subscriptions and leaves that type out, but the run still ends with onResult.
 */
package app.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SkuDetailsQuery(
    private val inappSkus: List<String>,
    private val subsSkus: List<String>,
    private val onError: ((type:Int,errorMsg:String?) -> Unit?)?,
    private val onResult: (List<SkuDetails>) -> Unit,
) {


    suspend fun querySkuDetails() = coroutineScope inner@{
        val skuDetailsList = mutableListOf<SkuDetails>()
        if (inappSkus.isNotEmpty()){
            val inappParams =  SkuDetailsParams.newBuilder().apply {
                setSkusList(inappSkus.toMutableList())
                setType(BillingClient.SkuType.INAPP)
            }.build()
            // The async block is awaited at once, so this suspends until the in-app query finishes
            // before subscriptions start.
            val inappDetailsResult = async { BillingManager.INSTANCE.getBillingClient().querySkuDetails(inappParams) }.await()
            val inappSkuDetailsList = inappDetailsResult.skuDetailsList ?:null
            if(inappDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK  || inappSkuDetailsList==null){
                onError?.invoke(0,inappDetailsResult.billingResult.debugMessage.toString())
            }else{
                skuDetailsList.addAll(index = skuDetailsList.size, elements = inappSkuDetailsList)
            }
        }
        // With no subscriptions the in-app results are delivered here, and the return keeps
        // onResult from running twice.
        if (subsSkus.isEmpty()){
            onResult(skuDetailsList)
            return@inner
        }else{
            val subsSkuDetailsParams =  SkuDetailsParams.newBuilder().apply {
                setSkusList(subsSkus.toMutableList())
                setType(BillingClient.SkuType.SUBS)
            }.build()
            val subsDetailsResult = async { BillingManager.INSTANCE.getBillingClient().querySkuDetails(subsSkuDetailsParams) }.await()
            val subsSkuDetailsList = subsDetailsResult.skuDetailsList ?: null
            if(subsDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK || subsSkuDetailsList==null){
                onError?.invoke(1,subsDetailsResult.billingResult.debugMessage.toString())
            }else{
                // Subscriptions are inserted at the front: in-app [a, b] and subs [s] give [s, a,
                // b].
                skuDetailsList.addAll(index = 0, elements = subsSkuDetailsList)
            }
        }

        onResult(skuDetailsList)
    }

}
