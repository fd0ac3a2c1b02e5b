/*
 * Handles the result of a Facebook sign-in on the login screen. On success it may show a logout
 * toast first, then sets the activity's showSuccessToast flag, stores the sign id under
 * "login_fc_token" through AppSession.getSpUtils, and asks the presenter to log in with that id.
 * On failure it shows a fixed toast and calls LoginActivity.resetFacebookLoginBackground.
 * Cancelling does nothing. Every callback reads the activity passed to the constructor.
 */
package app.listener;

import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.presenter.LoginPresenter;
import com.beldatra.gospel.ui.LoginActivity;

import app.notification.AppSession;
import app.payment.AppStateStore;
import app.payment.FacebookLoginHelper;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookLoginCallback implements FacebookLoginHelper.LoginCallbacks {
    public final LoginActivity activity;

    /**
     * A cancelled login leaves the screen as it is: nothing is shown and nothing is reset.
     */
    @Override
    public void onCancel() {
    }

    /**
     * msg only feeds the log text and code is not used. The user always sees the fixed
     * toast_login_fail_fc string.
     */
    @Override
    public void showToast(String msg, final int code) {
        // With a null message the log text reads "Facebook login error" instead of "null".
        if (msg == null) {
            msg = "Facebook login error";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("FC Login Fail:");
        sb.append(msg);
        final String logText = sb.toString();
        final String logTag = "CLog";
        if (logText == null) {
            Intrinsics.checkNotNullParameter(logText, "msg");
            throw null;
        }
        if (logTag == null) {
            Intrinsics.checkNotNullParameter(logTag, "tag");
            throw null;
        }
        // The toast and the background reset run on every failure, whatever msg holds.
        AppUtils.showToast(this.activity.getString(R.string.toast_login_fail_fc));
        LoginActivity.resetFacebookLoginBackground(this.activity);
    }

    @Override
    public void onLoginSuccess(final FacebookLoginHelper.Sign facebookSignInfo) {
        // The logout toast shows only when not coming from a token error and loggedIn is exactly
        // true.
        if (!this.activity.fromTokenError) {
            // loggedIn may hold no value yet, so the null check below keeps unboxing from
            // throwing.
            final Boolean loggedIn = AppStateStore.loggedIn.getValue();
            if (loggedIn != null && loggedIn) {
                final LoginActivity activity = this.activity;
                final LoginPresenter loginPresenter = (LoginPresenter) activity.presenter;
                // If there is no presenter, the toast is skipped and the login below still goes
                // ahead.
                if (loginPresenter != null) {
                    final String string = activity.getString(R.string.toast_logout);
                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.toast_logout)");
                    loginPresenter.showToast(string, false);
                }
            }
        }
        // This is set on every success, before the presenter is asked to log in.
        this.activity.showSuccessToast = true;
        // The id is saved before the presenter check, so it is stored even when no presenter is
        // attached.
        AppSession.getSpUtils(AppSession.INSTANCE, null, 1).put("login_fc_token", facebookSignInfo.signID);
        final LoginPresenter loginPresenter = (LoginPresenter) this.activity.presenter;
        if (loginPresenter != null) {
            // The sign id goes to the presenter along with the fixed arguments 2 and 201.
            loginPresenter.login(2, facebookSignInfo.signID, 201);
        }
    }

    public FacebookLoginCallback(final LoginActivity activity) {
        this.activity = activity;
    }
}
