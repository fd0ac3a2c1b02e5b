/*
 * A click handler for a SplashActivity whose action is chosen by kind. Kind 0 starts LoginActivity
 * with two true flags. Kind 1 clears stored session keys through VpnNoStore's preference store and
 * then asks the activity's presenter to log in again with the device id.
 */
package unnamed;

import android.view.View;

import com.beldatra.gospel.SplashActivity;
import com.beldatra.gospel.mvp.presenter.SplashPresenter;
import com.beldatra.gospel.ui.LoginActivity;

import app.notification.AppSession;
import app.notification.VpnNoStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * owner must be a SplashActivity. A null view never returns normally, and any kind other than
 * 0 or 1 throws.
 */
public final class ClearSessionClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final Object owner;

    @Override
    public final Unit invoke(View view) {
        if (kind != 0) {
            if (kind == 1) {
                if (view != null) {
                    // Each key is removed one at a time. All of these removals finish before
                    // presenter.login below is called.
                    VpnNoStore.getSpUtils().remove("login_fc_token");
                    VpnNoStore.getSpUtils().remove("user_info");
                    VpnNoStore.getSpUtils().remove("user_token");
                    VpnNoStore.getSpUtils().remove("task_down");
                    VpnNoStore.getSpUtils().put("user_login_type", true);
                    VpnNoStore.getSpUtils().remove("login_type");
                    VpnNoStore.getSpUtils().remove("user_login_type");
                    // A null presenter skips the login request, but the stored keys have already
                    // been cleared and the method still returns normally.
                    SplashPresenter presenter = SplashActivity.getPresenter((SplashActivity) this.owner);
                    if (presenter != null) {
                        presenter.login(1, AppSession.INSTANCE.getDeviceId(), 1, 101);
                    }
                    return Unit.INSTANCE;
                }
                // This is reached only for a null view. The check reports the parameter as "it",
                // and the throw null after it ensures the method cannot return.
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;
            }
            // Any kind other than 0 or 1 ends here with a NullPointerException.
            throw null;
        } else if (view != null) {
            LoginActivity.Companion.start((SplashActivity) this.owner, true, true);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
    }

    public ClearSessionClickAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
