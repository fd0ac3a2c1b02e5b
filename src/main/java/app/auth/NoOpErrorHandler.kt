/*
 * Error callback for logout that discards every error and request code.
 */
package app.auth

import com.beldatra.gospel.net.ErrorBody

object NoOpErrorHandler :  ((ErrorBody, Int) -> Unit) {
    override fun invoke(error: ErrorBody, requestCode: Int) {
        // Logout errors are ignored
    }
}
