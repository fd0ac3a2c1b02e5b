/*
 * Holds three proxy fields with the same names as the first three fields of VPNOpenBean.
 */
package com.beldatra.gospel.vo

data class RequestVPN(
    val optionalId: String,
    val proxyId: Int,
    val proxyKey: String
)
