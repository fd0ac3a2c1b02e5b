/*
 * Ignores a failed start request, so the AppSession intervals stay unchanged.
 */
package com.beldatra.gospel.service

import com.beldatra.gospel.net.ErrorBody

class StartFailCallback : (ErrorBody, Int) -> Unit {
    override fun invoke(error: ErrorBody, code: Int) = Unit

    companion object {
        val instance = StartFailCallback()
    }
}
