package com.beldatra.gospel.vo

import app.notification.AppInfo

// Pairs an app with the flag telling whether it needs the VPN
data class VPNAppInfo(
    val appInfo: AppInfo,
    var needVPN: Boolean = true
)
