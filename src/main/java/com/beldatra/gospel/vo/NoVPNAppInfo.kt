package com.beldatra.gospel.vo

/**
 * 非vpn进程包名
 */
data class NoVPNAppInfo(
    val pgName: String
)
