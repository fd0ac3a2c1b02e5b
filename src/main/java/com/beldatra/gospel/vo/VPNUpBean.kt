package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName as b

//连接的key和过期时间戳
data class VPNUpBean(
    @b("proxyKey")
    val proxyKey: String,
    @b("expires")
    val expires: Int,
)
