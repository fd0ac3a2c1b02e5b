/*
 * Gson envelope around every ServiceApi reply: status code, typed data, message, and an isValid
 * flag.
 */
package com.beldatra.gospel.net

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: T,
    @SerializedName("msg")
    val msg: String? = "",
    val isValid: Boolean = true
)
