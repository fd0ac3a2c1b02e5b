/*
 * A click handler for a HomeActivity, with kind choosing the action. Kind 0 shows the toast_logout
 * string through the activity's LoginPresenter and then starts LoginActivity. Kind 1 sends a login
 * request with the device id and 200 through that same presenter.
 */
package unnamed;

import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.presenter.LoginPresenter;
import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.ui.LoginActivity;

import app.notification.AppSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * owner must be a HomeActivity. A null view never returns normally, and any kind other than 0
 * or 1 throws NullPointerException.
 */
public final class LogoutClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final Object owner;

    @Override
    public final Unit invoke(View view) {
        if (kind != 0) {
            if (kind == 1) {
                if (view != null) {
                    // The presenter is used without a null check, so a null presenter throws
                    // NullPointerException here.
                    HomeActivity.getLoginPresenterOf((HomeActivity) this.owner).login(1, AppSession.INSTANCE.getDeviceId(), 200);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;
            }
            // Any kind other than 0 or 1 ends here.
            throw null;
        } else if (view != null) {
            // Kind 0 shows the logout toast first, then starts LoginActivity using
            // Companion.start.
            LoginPresenter loginPresenter = HomeActivity.getLoginPresenterOf((HomeActivity) this.owner);
            String message = ((HomeActivity) this.owner).getString(R.string.toast_logout);
            // Checks that getString returned a non-null value before the text is passed to
            // showToast.
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.toast_logout)");
            loginPresenter.showToast(message, false);
            LoginActivity.Companion.start(LoginActivity.Companion, (HomeActivity) this.owner, true, false, 4);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
    }

    public LogoutClickAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
