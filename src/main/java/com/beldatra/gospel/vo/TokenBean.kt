/*
 * Gson maps the JSON keys token and expire_time onto this token holder.
 */
package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName

data class TokenBean(
    @SerializedName( "token")
    val token: String,
    @SerializedName( "expire_time")
    val expireTime: Int) {
}
