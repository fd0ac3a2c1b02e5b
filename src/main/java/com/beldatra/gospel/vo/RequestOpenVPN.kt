/*
 * Holds an auth code and a uuid together as one value.
 */
package com.beldatra.gospel.vo

data class RequestOpenVPN(
        val authCode: String,
        val uuid: String//用户Id
)
