package unnamed;

import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.presenter.LoginPresenter;
import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.ui.LoginActivity;

import app.notification.AppSession;

import r.q.b.g;

/**
 * owner must be a LoginActivityRef. A null view never returns normally, and any $kind other than 0
 * or 1 throws NullPointerException.
 */
public final class LogoutClickAction extends r.q.b.h implements r.q.a.l<View, r.l> {
    public final int $kind;
    public final Object owner;

    @Override
    public final r.l b(View view) {
        int i = this.$kind;
        if (i != 0) {
            if (i == 1) {
                if (view != null) {
                    HomeActivity.getLoginPresenterOf(((LoginActivityRef) this.owner).activity).login(1, AppSession.INSTANCE.getDeviceId(), 200);
                    return r.l.a;
                }
                g.f("it");
                throw null;
            }
            throw null;
        } else if (view != null) {
            // Kind 0 shows the logout toast first, then starts LoginActivity using
            // startWithDefaults.
            LoginPresenter loginPresenterOf = HomeActivity.getLoginPresenterOf(((LoginActivityRef) this.owner).activity);
            String string = ((LoginActivityRef) this.owner).activity.getString(R.string.toast_logout);
            g.b(string, "getString(R.string.toast_logout)");
            loginPresenterOf.showToast(string, false);
            LoginActivity.LoginLauncher.startWithDefaults(LoginActivity.launcher, ((LoginActivityRef) this.owner).activity, true, false, 4);
            return r.l.a;
        } else {
            g.f("it");
            throw null;
        }
    }

    public LogoutClickAction(int i, Object obj) {
        super(1);
        this.$kind = i;
        this.owner = obj;
    }
}
