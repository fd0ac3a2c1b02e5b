/*
 * Turns Facebook SDK login outcomes into calls on the owner's LoginCallbacks. A successful login
 * becomes a Sign that carries the access token, with provider "Facebook". A cancel or a timed-out
 * connection shows a localized string from the owner's activity, and any other error passes its
 * raw message. Every branch re-reads owner.callbacks and does nothing when it is null.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import app.payment.FacebookLoginHelper.LoginCallbacks;
import app.payment.FacebookLoginHelper.Sign;

import com.beldatra.gospel.R;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import kotlin.text.StringsKt;

public final class FacebookLoginResultCallback implements FacebookCallback<LoginResult> {
    public final FacebookLoginHelper owner;

    @Override
    public void onSuccess(final LoginResult result) {
        if (result == null) {
            Intrinsics.checkNotNullParameter(result, "result");
            throw null;
        }
        final FacebookLoginHelper owner = this.owner;
        final AccessToken accessToken = result.getAccessToken();
        // Throws if the SDK returns a null access token, before any callback runs.
        Intrinsics.checkNotNullExpressionValue(accessToken, "result.accessToken");
        final LoginCallbacks callbacks = owner.callbacks;
        if (callbacks != null) {
            callbacks.onCancel();
        }
        final LoginCallbacks resultCallbacks = owner.callbacks;
        if (resultCallbacks != null) {
            String token = accessToken.getToken();
            Intrinsics.checkNotNullExpressionValue(token, "accessToken.token");
            // Mask 4 makes the Sign's userID the empty string, and the token becomes the signID.
            resultCallbacks.onLoginSuccess(new Sign(token, "Facebook", null, 4));
        }
    }

    @Override
    public void onCancel() {
        final LoginCallbacks callbacks = this.owner.callbacks;
        if (callbacks != null) {
            callbacks.showToast(this.owner.activity.getResources().getString(R.string.toast_cancel_login), 3);
        }
    }

    @Override
    public void onError(final FacebookException error) {
        if (error != null) {
            final String message = error.getMessage();
            // The match is case-sensitive: a message containing lowercase connection_timed_out
            // takes the general branch with code 1.
            if (message != null && StringsKt.contains(message, "CONNECTION_TIMED_OUT", false)) {
                final LoginCallbacks callbacks = this.owner.callbacks;
                if (callbacks != null) {
                    callbacks.showToast(this.owner.activity.getResources().getString(R.string.toast_time_out), 2);
                }
                // Returns here so a timeout is not also reported as a general error.
                return;
            }
        }
        final LoginCallbacks errorCallbacks = this.owner.callbacks;
        if (errorCallbacks != null) {
            // With a null error, or an error without a message, showToast receives null with code
            // 1.
            errorCallbacks.showToast((error != null) ? error.getMessage() : null, 1);
        }
    }

    public FacebookLoginResultCallback(final FacebookLoginHelper owner) {
        this.owner = owner;
    }
}
