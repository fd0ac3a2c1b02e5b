/*
 * Click handler for logging out. If the home activity is still alive, it sets vpnReady and
 * AppUtils.connectCanceled to true, shows the logout toast, clears the stored VPN time and starts
 * a new login with the device id. The activity is reached through ActivityHolder's weak reference,
 * so a missing reference or a collected activity makes the click do nothing.
 */
package app.home.main;

import app.util.AppUtils;

import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.presenter.LoginPresenter;
import com.beldatra.gospel.ui.HomeActivity;

import app.payment.AppStateStore;
import app.notification.AppSession;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        public final ActivityHolder holder;

        public LogoutClickListener(ActivityHolder holder) {
            super(1);
            this.holder = holder;
        }

        @Override 
        public Unit invoke(View it) {
            if (it == null) {
                Intrinsics.checkNotNullParameter(it, "it");
                throw null;
            }

            // The reference is read when the click happens, not when the listener is built, so the
            // holder can be filled after this listener is created.
            WeakReference<HomeActivity> ref = holder.activityRef;

            if (ref != null) {
                HomeActivity activity = ref.get();
                if (activity != null) {
                    // Both flags are set before the login request is started further down.
                    activity.vpnReady = true;
                    AppUtils.connectCanceled = true;
                    LoginPresenter presenter = activity.getLoginPresenter();
                    String message = activity.getString(R.string.toast_logout);
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.toast_logout)");
                    presenter.showToast(message, true);
                    AppStateStore.clearVpnTime();
                    activity.getLoginPresenter().login(1, AppSession.INSTANCE.getDeviceId(), 200);
                }
            }
            return Unit.INSTANCE;
        }

    }
