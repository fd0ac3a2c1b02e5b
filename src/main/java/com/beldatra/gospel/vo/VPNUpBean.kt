package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName

//连接的key和过期时间戳
data class VPNUpBean(
    @SerializedName("proxyKey")
    val proxyKey: String,
    @SerializedName("expires")
    val expires: Int,
)
