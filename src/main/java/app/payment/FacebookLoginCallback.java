package app.payment;

import app.payment.FacebookLoginHelper.LoginCallbacks;
import app.payment.FacebookLoginHelper.Sign;

import com.beldatra.gospel.R;

import d.e.m0.x;

/**
 * Handles Facebook login outcomes. Each path goes through owner.callbacks and does nothing when
 * they are null.
 */
public final class FacebookLoginCallback implements d.e.h {
    public final FacebookLoginHelper owner;

    @Override
    public void a(final Object o) {
        final x result = (x) o;
        if (result == null) {
            r.q.b.g.f("result");
            throw null;
        }
        final FacebookLoginHelper owner = this.owner;
        final d.e.a accessToken = result.a;
        // Throws, naming "result.accessToken", if the token object is null.
        r.q.b.g.b(accessToken, "result.accessToken");
        final LoginCallbacks callbacks = owner.callbacks;
        if (callbacks != null) {
            callbacks.onCancel();
        }
        final LoginCallbacks resultCallbacks = owner.callbacks;
        if (resultCallbacks != null) {
            String token = accessToken.i;
            r.q.b.g.b(token, "accessToken.token");
            // Mask 4 gives an empty userID. The provider is always "Facebook" and signID carries
            // the access token string.
            resultCallbacks.onLoginSuccess(new Sign(token, "Facebook", null, 4));
        }
    }

    @Override
    public void b() {
        final LoginCallbacks callbacks = this.owner.callbacks;
        if (callbacks != null) {
            // Code 3 marks a cancel by the user.
            callbacks.showToast(this.owner.activity.getResources().getString(R.string.toast_cancel_login), 3);
        }
    }

    @Override
    public void c(final d.e.j error) {
        if (error != null) {
            final String message = error.getMessage();
            // A message containing CONNECTION_TIMED_OUT gets the localized timeout text with code
            // 2, and handling stops here.
            if (message != null && r.v.e.b(message, "CONNECTION_TIMED_OUT", false, 2)) {
                final LoginCallbacks callbacks = this.owner.callbacks;
                if (callbacks != null) {
                    callbacks.showToast(this.owner.activity.getResources().getString(R.string.toast_time_out), 2);
                }
                return;
            }
        }
        final LoginCallbacks errorCallbacks = this.owner.callbacks;
        if (errorCallbacks != null) {
            // Other errors pass the raw message with code 1. A null error passes a null message.
            errorCallbacks.showToast((error != null) ? error.getMessage() : null, 1);
        }
    }

    public FacebookLoginCallback(final FacebookLoginHelper owner) {
        this.owner = owner;
    }
}
