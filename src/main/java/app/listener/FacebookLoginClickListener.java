package app.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.FacebookActivity;
import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.LoginActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment.FacebookLoginHelper;
import app.ui.drawable.common.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        // Only the Facebook button starts a login; clicks from any other view are ignored.
        if (view.getId() != R.id.linear_login_facebook) {
            return;
        }
        // The login steps are wrapped as an action and handed to highlightFacebookButton rather
        // than run here.
        final class FacebookLoginAction extends Lambda implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final FacebookLoginHelper loginHelper = LoginActivity.presenterOf(FacebookLoginClickListener.this.activity);
                // Without a presenter, the action fails with a NullPointerException before any
                // session state changes.
                if (loginHelper == null) {
                    throw null;
                }
                // Log out of any previous Facebook session
                final d.e.m0.v_2 instance = d.e.m0.v_2.a();
                if (instance == null) {
                    throw null;
                }
                d.e.a.f(null);
                d.e.a0.c(null);
                final SharedPreferences.Editor edit = instance.c_3.edit();
                // apply writes asynchronously, so the flag may not be on disk yet when the new
                // request starts.
                edit.putBoolean("express_login_allowed", false);
                edit.apply();
                // Log in again with read permissions
                final d.e.m0.v_2 instance2 = d.e.m0.v_2.a();
                final Activity activity = loginHelper.activity;
                // Only these two read permissions are requested.
                final Collection list = AppUtils.asList(new String[] { "email", "public_profile" });
                if (instance2 == null) {
                    throw null;
                }
                // Any name that d.e.m0.v_2.b accepts aborts the attempt with d.e.j before a
                // request is built.
                for (final String next : (Collection<String>) list) {
                    if (d.e.m0.v_2.b(next)) {
                        throw new d.e.j(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                                next));
                    }
                }
                // Each attempt gets a fresh random UUID.
                final d.e.m0.p_2.d_2 request = new d.e.m0.p_2.d_2(instance2.a_4,
                        Collections.unmodifiableSet(new HashSet<>(list)), instance2.b_3, instance2.d_4, d.e.n.c(),
                        UUID.randomUUID().toString());
                request.j = d.e.a.d();
                d.e.l0.h0.f(activity, "activity");
                final d.e.m0.r_2 loginLogger = p.x.t_2.b(activity);
                // Logging is skipped when no logger exists. A JSONException is swallowed, so the
                // bundle goes out without "6_extras".
                if (loginLogger != null) {
                    final Bundle loggingBundle = d.e.m0.r_2.b(request.i);
                    try {
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("login_behavior", request.e.toString());
                        jsonObject.put("request_code", d.e.m0.p_2.i());
                        jsonObject.put("permissions", TextUtils.join(",", request.f));
                        jsonObject.put("default_audience", request.g.toString());
                        jsonObject.put("isReauthorize", request.j);
                        if (loginLogger.c != null) {
                            jsonObject.put("facebookVersion", loginLogger.c);
                        }
                        loggingBundle.putString("6_extras", jsonObject.toString());
                    }
                    catch (JSONException ex) {}
                    final d.e.i0.r_2 eventsLogger = loginLogger.a;
                    if (eventsLogger == null) {
                        throw null;
                    }
                    // The start event is sent only while d.e.n.e() returns true.
                    if (d.e.n.e()) {
                        eventsLogger.a.k("fb_mobile_login_start", null, loggingBundle);
                    }
                }
                d.e.l0.e.b(((d.e.l0.e.b) null).Login.f(), new d.e.m0.u_2(instance2));
                final Intent intent = new Intent();
                intent.setClass(d.e.n.b(), FacebookActivity.class);
                intent.setAction(request.e.toString());
                final Bundle bundle = new Bundle();
                bundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                boolean b;
                // An unresolvable intent and ActivityNotFoundException are treated alike. Both
                // reach the ERROR report and rethrow below.
                if (d.e.n.b().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        // This uses the same request code that was logged above.
                        activity.startActivityForResult(intent, d.e.m0.p_2.i());
                        b = true;
                    }
                    catch (ActivityNotFoundException ex2) {
                        b = false;
                    }
                }
                else {
                    b = false;
                }
                if (b) {
                    return Unit.INSTANCE;
                }
                final d.e.j ex3 = new d.e.j("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                // The failure is reported with ERROR first and then thrown out of invoke to the
                // caller.
                instance2.c(activity, d.e.m0.p_2.e.b.ERROR, null, ex3, false, request);
                throw ex3;
            }

            FacebookLoginAction() {
                super(0);
            }
        }
        LoginActivity.highlightFacebookButton(this.activity, new FacebookLoginAction());
    }

    public FacebookLoginClickListener(final LoginActivity activity) {
        this.activity = activity;
    }
}
