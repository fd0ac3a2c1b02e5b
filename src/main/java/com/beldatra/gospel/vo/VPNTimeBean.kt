/*
 * Gson maps the token and vip_time fields; vipTime is multiplied by 1000 as a Long, so the product
 * cannot overflow Int, before DateUtils formats it.
 */
package com.beldatra.gospel.vo

import app.notification.DateUtils
import com.google.gson.annotations.SerializedName

data class VPNTimeBean(
    @SerializedName("token")
    val token: String = "",
    @SerializedName("vip_time")
    val vipTime: Int = 0,
) {
    fun getFormatVipTime(): String {
        return DateUtils.formatTime(vipTime * 1000L)
    }
}
