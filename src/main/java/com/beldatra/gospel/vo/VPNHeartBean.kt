/*
 * Gson reads the JSON keys interval and connection into two integers.
 */
package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName

data class VPNHeartBean(
    @SerializedName( "interval") val interval: Int,
    @SerializedName( "connection") val connection: Int,
) {
}
