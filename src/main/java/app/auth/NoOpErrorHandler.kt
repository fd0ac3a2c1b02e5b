package app.auth

import com.beldatra.gospel.net.ErrorBody

/**
 * One shared instance serves every logout call and discards the error body.
 */
object NoOpErrorHandler :  ((ErrorBody, Int) -> Unit) {
    override fun invoke(t1: ErrorBody, t2: Int) {
        // Logout errors are ignored
    }
}
