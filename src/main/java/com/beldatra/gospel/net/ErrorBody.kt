package com.beldatra.gospel.net

/**
 * 错误返回
 */
data class ErrorBody(
    val code: Int,
    val msg: String,
    val canRetry: Boolean = false
)
