/*
 * Handles clicks on the login screen's Facebook row by giving a deferred action to
 * LoginActivity.highlightFacebookLogin. When that action is invoked, it logs out of any current
 * Facebook session through LoginManager. It then starts a new login that asks for the email and
 * public_profile read permissions, using the activity held by the screen's FacebookLoginHelper.
 */
package app.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.login.LoginManager;
import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.LoginActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment.FacebookLoginHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        // Only linear_login_facebook starts a login. Any other view id returns without doing
        // anything.
        if (view.getId() != R.id.linear_login_facebook) {
            return;
        }
        // The login runs only when highlightFacebookLogin invokes this action, not at click time.
        final class FacebookLoginAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final FacebookLoginHelper loginHelper = LoginActivity.facebookLoginHelperOf(FacebookLoginClickListener.this.activity);
                // Without a helper, the action throws a NullPointerException instead of logging
                // in.
                if (loginHelper == null) {
                    throw null;
                }
                // Log out of any previous Facebook session
                LoginManager.getInstance().logOut();
                // Log in again with read permissions
                final Activity activity = loginHelper.activity;
                final Collection<String> list = Arrays.asList(new String[] { "email", "public_profile" });
                LoginManager.getInstance().logInWithReadPermissions(activity, list);
                return Unit.INSTANCE;
            }

            /**
             * super(0) records an arity of zero, which matches Function0.
             */
            FacebookLoginAction() {
                super(0);
            }
        }
        LoginActivity.highlightFacebookLogin(this.activity, new FacebookLoginAction());
    }

    public FacebookLoginClickListener(final LoginActivity activity) {
        this.activity = activity;
    }
}
