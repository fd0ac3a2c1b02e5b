/*
 * Gson model holding only the vip_time value.
 */
package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName

data class HomeBean(
        @SerializedName("vip_time")
        val vip_time: Int
)
