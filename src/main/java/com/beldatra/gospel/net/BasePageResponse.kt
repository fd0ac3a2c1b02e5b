/*
 * Gson shape for a paged payload: page number, count, and that page's data.
 */
package com.beldatra.gospel.net

import com.google.gson.annotations.SerializedName

data class BasePageResponse<T>(
    @SerializedName("page")
    val page: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("data")
    val data: T,
)
