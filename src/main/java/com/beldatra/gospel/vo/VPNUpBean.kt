package com.beldatra.gospel.vo

import d.f.d.d0.b

//连接的key和过期时间戳
data class VPNUpBean(
    @b("proxyKey")
    val proxyKey: String,
    @b("expires")
    val expires: Int,
)
