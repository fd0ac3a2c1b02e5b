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
 * owner must be a HomeActivity. A null view never returns normally, and any $kind other than 0
 * or 1 throws NullPointerException.
 */
public final class LogoutClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int $kind;
    public final Object owner;

    @Override
    public final Unit invoke(View view) {
        int i = this.$kind;
        if (i != 0) {
            if (i == 1) {
                if (view != null) {
                    HomeActivity.getLoginPresenterOf((HomeActivity) this.owner).login(1, AppSession.INSTANCE.getDeviceId(), 200);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;
            }
            throw null;
        } else if (view != null) {
            // Kind 0 shows the logout toast first, then starts LoginActivity using
            // startWithDefaults.
            LoginPresenter loginPresenterOf = HomeActivity.getLoginPresenterOf((HomeActivity) this.owner);
            String string = ((HomeActivity) this.owner).getString(R.string.toast_logout);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast_logout)");
            loginPresenterOf.showToast(string, false);
            LoginActivity.Companion.start(LoginActivity.Companion, (HomeActivity) this.owner, true, false, 4);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
    }

    public LogoutClickAction(int i, Object obj) {
        super(1);
        this.$kind = i;
        this.owner = obj;
    }
}
