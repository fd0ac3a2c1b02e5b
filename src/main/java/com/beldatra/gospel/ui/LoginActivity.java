/*
 * Runs the login screen: it wires Facebook sign-in through FacebookLoginHelper and LoginManager,
 * builds the terms and policy text with a clickable span, and reacts to the outcome LoginPresenter
 * reports through LoginView. Companion.start opens the screen with two boolean extras, which
 * initViews and showLogin read back. initViews creates the helper's CallbackManager, so
 * onActivityResult can forward results to Facebook only after it has run. On success the screen
 * either opens HomeActivity or closes; on status 201 it shows a failure toast and resets the
 * Facebook button's background.
 */
package com.beldatra.gospel.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.mvp.presenter.LoginPresenter;
import com.beldatra.gospel.net.ErrorBody;
import com.beldatra.gospel.vo.LoginBean;

import app.databinding.ViewIds;
import app.ui.base.BaseActivity;
import app.binding.LoginBindingBase;
import app.payment.FacebookLoginResultCallback;
import app.payment.FacebookLoginHelper;
import app.listener.FacebookLoginClickListener;
import app.listener.PolicyLinkSpan;
import app.listener.TermsClickListener;
import app.view.callback.LoginView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.util.AppUtils;
import kotlin.LazyKt;

public final class LoginActivity extends BaseActivity implements LoginView {

    public static final Companion Companion = new Companion(null);

    /**
     * Read from the "isFromTokenError" extra in initViews.
     */
    public boolean fromTokenError;
    /**
     * Gates the success toast in showLogin; onError clears it on status 201.
     */
    public boolean showSuccessToast;
    /**
     * This helper is separate from the LoginPresenter returned by createPresenter. getFacebookLoginHelper
     * and facebookLoginHelperOf return this helper, not the MVP presenter.
     */
    public final Lazy<FacebookLoginHelper> facebookLoginHelper = LazyKt.lazy(() -> new FacebookLoginHelper(LoginActivity.this));

    /**
     * Paints the Facebook button blue first and then runs the given action, so the highlight is
     * already set when the action starts.
     */
    public static final void highlightFacebookLogin(LoginActivity activity, Function0 action) {
        ((LinearLayout) activity.findCachedView(ViewIds.linear_login_facebook))
                .setBackgroundResource(R.drawable.shape_circle_blue);
        action.invoke();
    }

    /**
     * Restores the gray background; onError applies the same drawable inline on status 201.
     */
    public static final void resetFacebookLoginBackground(LoginActivity activity) {
        ((LinearLayout) activity.findCachedView(ViewIds.linear_login_facebook))
                .setBackgroundResource(R.drawable.shape_circle_gray2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initToolbar(Toolbar toolbar, AppCompatTextView title) {
        if (null != title) {
            title.setText(getString(R.string.title_login));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initViews(ViewDataBinding b) {
        LoginBindingBase binding = (LoginBindingBase) b;
        FacebookLoginHelper helper = getFacebookLoginHelper();
        // A new CallbackManager replaces any earlier one each time initViews runs. The same
        // instance is passed to registerCallback and used in onActivityResult, so both must refer
        // to this object.
        helper.callbackManager = CallbackManager.Factory.create();
        FacebookLoginResultCallback callback = new FacebookLoginResultCallback(helper);
        // The registration is keyed by the Login request code. A result arriving with that
        // code is routed to FacebookLoginResultCallback.
        LoginManager.getInstance().registerCallback(helper.callbackManager, callback);

        // Unlike the LoginManager registration above, this object is only stored on the helper and
        // is not registered with Facebook here.
        getFacebookLoginHelper().callbacks = new app.listener.FacebookLoginCallback(this);
        binding.setClickListener(new FacebookLoginClickListener(this));
        TextView termsText = binding.termsText;
        Intrinsics.checkExpressionValueIsNotNull(termsText, "binding.tvLoginTerms");
        String loginText = getString(R.string.login_1);
        Intrinsics.checkExpressionValueIsNotNull(loginText, "getString(R.string.login_1)");
        String policyText = getString(R.string.login_2);
        Intrinsics.checkExpressionValueIsNotNull(policyText, "getString(R.string.login_2)");

        // The span covers only the second string. With loginText "ab", the builder holds "ab\n" so
        // start is 3; appending policyText "xyz" gives end 6, leaving the first line without a
        // link.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(loginText);
        builder.append("\n");
        int start = builder.length();
        builder.append(policyText);
        int end = builder.length();
        builder.setSpan(new PolicyLinkSpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setHintTextColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass taps on to PolicyLinkSpan.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(builder);

        // The extra defaults to false when the screen is started without it. The key must match
        // the one Companion.start writes.
        fromTokenError = this.getIntent().getBooleanExtra("isFromTokenError", false);
        // This listener covers the whole view and is set in addition to the span's own click
        // handling.
        binding.termsText.setOnClickListener(new TermsClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // initViews is the only place that assigns this field. Before initViews runs, results are
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);
        CallbackManager cm = getFacebookLoginHelper().callbackManager;
        // Null until initViews has run, in which case the result only goes to the superclass.
        if (cm != null) {
            cm.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showLogin(LoginBean entity) {
        // The shared flag is set before either branch below, so it holds whether the screen goes
        // home or finishes.
        AppUtils.connectCanceled = true;
        if (showSuccessToast) {
            AppUtils.showTip(getString(R.string.toast_login_success));
        }
        // Reads the second extra written by Companion.start. When it is absent it counts as false,
        // so the screen simply closes.
        if (getIntent().getBooleanExtra("back2Home", false)) {
            AppUtils.openActivity(this, Reflection.getOrCreateKotlinClass(HomeActivity.class));
        } else {
            finish();
        }
    }

    @Override
    public void onError(ErrorBody error, int status) {
        // Only status 201 is handled here; every other status goes to BaseActivity's own error
        // handling.
        if (201 == status) {
            showSuccessToast = false;
            AppUtils.showToast(getString(R.string.toast_login_fail));
            LinearLayout facebookButton = (LinearLayout) findCachedView(ViewIds.linear_login_facebook);
            facebookButton.setBackgroundResource(R.drawable.shape_circle_gray2);
        } else {
            super.onError(error, status);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Each set bit in mask forces one argument to false: bit value 2 resets isFromTokenError
         * and bit value 4 resets back2Home. For example, mask 6 with both arguments true starts
         * the screen with both extras false, while mask 0 passes both through unchanged.
         */
        public static void start(Companion launcher, Context context, boolean isFromTokenError, boolean back2Home, int mask) {
            if ((mask & 2) != 0) {
                isFromTokenError = false;
            }
            if ((mask & 4) != 0) {
                back2Home = false;
            }
            launcher.start(context, isFromTokenError, back2Home);
        }

        public final void start(Context context, boolean isFromTokenError, boolean back2Home) {
            Intrinsics.checkNotNullParameter(context, "context");
            // These pair keys are the ones initViews and showLogin read from the intent, so
            // renaming one side breaks the other.
            AppUtils.openActivity(context, Reflection.getOrCreateKotlinClass(LoginActivity.class),
                    new Pair<>("isFromTokenError", isFromTokenError),
                    new Pair<>("back2Home", back2Home));
        }
    }

    /**
     * Gives static callers the same lazy helper instance that getFacebookLoginHelper returns.
     */
    public static final FacebookLoginHelper facebookLoginHelperOf(LoginActivity activity) {
        return activity.getFacebookLoginHelper();
    }

    public final FacebookLoginHelper getFacebookLoginHelper() {
        return facebookLoginHelper.getValue();
    }

    public HashMap<Integer, View> viewCache;

    /**
     * Caches each id's view after its first findViewById. A null lookup is stored, but because get
     * returns null for it, the lookup is retried on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

}
