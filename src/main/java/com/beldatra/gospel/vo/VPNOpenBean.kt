/*
 * Gson maps proxy details onto this class: the three RequestVPN fields plus an integer expires
 * value.
 */
package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName

data class VPNOpenBean(
    @SerializedName( "optionalId") val optionalId: String,
    @SerializedName( "proxyId") val proxyId: Int,
    @SerializedName( "proxyKey") val proxyKey: String,
    @SerializedName( "expires") val expires: Int,
) {
}
