/*
 * Describes one purchasable plan with its price, optional Play Billing SkuDetails and type and
 * discount codes, and derives the undiscounted price and the purchase id and type strings from
 * them.
 */
package com.beldatra.gospel.vo

import com.android.billingclient.api.SkuDetails

data class VPNOrderBean(
    var discountStr: String = "",
    var discount: Int = 0,
    val orderName: String,
    val orderPriceStr: String,
    val orderPrice: Long,
    val skuDetails: SkuDetails?,
    val type: Int = 0,
    val disType: Int = 0
) {
    companion object {
        const val GOODS_TYPE_ORDER = 0x1
        const val GOODS_TYPE_AD = 0x3
        const val GOODS_TYPE_EXPEND = 0x2

        const val GOODS_DIS_NO = 0x0
        const val GOODS_DIS_COMMON = 0x1
        const val GOODS_DIS_HOT = 0x2
    }


    /**
     * 获取 原始价格
     */
    fun getGoodsPrimeCost(): String {
        if (!hasDiscount()) {
            return orderPriceStr
        }

        //按折扣还原原价
        var originCost = orderPrice / (100 - discount) * 100
        // The Long division by 10000 truncates before the float step: 9980000 becomes 998, then
        // 9.98.
        var original = originCost / 10000 / 100f

        val serverPrice = String.format("%.2f", original)

        return "${skuDetails?.priceCurrencyCode} " + serverPrice

    }

    fun getPriceCode(): String? = skuDetails?.priceCurrencyCode

    fun getPrice() = orderPriceStr.replace(getPriceCode() ?: "", "")

    fun hasDiscount() = disType != GOODS_DIS_NO
    fun isHotDiscount() = disType == GOODS_DIS_HOT
    fun getPurchaseID(platform: String = "Google"): String {
        return if ("Google" == platform) {
            skuDetails?.sku ?: ""
        } else
            ""
    }

    fun getPurchaseType(platform: String = "Google"): String {
        return if ("Google" == platform) {
            // Only the subs and inapp SkuDetails types map to the codes 1 and 2; any other type,
            // or no SkuDetails, gives an empty string.
            when (skuDetails?.type) {
                "subs" -> "1"
                "inapp" -> "2"
                else -> ""
            }
        } else
            ""
    }
}
