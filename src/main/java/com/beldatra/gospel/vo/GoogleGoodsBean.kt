/*
 * Gson model of a discounted store item; goodsType defaults to 2 only when the object is built in
 * Kotlin without that argument.
 */
package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName

/**
 * Google商品
 */
data class GoogleGoodsBean(
        @SerializedName("_id")
        val gId: String,
        @SerializedName("dis_type")
        val disType: Int, //类型（1、新用户专享、2、当不是新用户生效其它特惠）
        @SerializedName("dis_percent")
        val disPercent: Int,
        @SerializedName("type")
        val goodsType: Int = 2  //1-认证商品  2-Google商品
)

const val GOODS_GOOGLE_ORDER = 1
const val GOODS_GOOGLE_EXPEND = 2
