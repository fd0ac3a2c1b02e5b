package unnamed;

import android.view.View;

import com.beldatra.gospel.SplashActivity;
import com.beldatra.gospel.mvp.presenter.SplashPresenter;
import com.beldatra.gospel.ui.LoginActivity;

import app.notification.AppSession;
import app.notification.VpnNoStore;

import r.q.b.g;

/**
 * owner must be a SplashActivityRef. A null view never returns normally, and any $kind other than
 * 0 or 1 throws.
 */
public final class ClearSessionClickAction extends r.q.b.h implements r.q.a.l<View, r.l> {
    public final int $kind;
    public final Object owner;

    @Override
    public final r.l b(View view) {
        int i = this.$kind;
        if (i != 0) {
            if (i == 1) {
                if (view != null) {
                    VpnNoStore vpnNoStore = VpnNoStore.INSTANCE;
                    // Each key is removed in its own apply(), and writes from one thread land in
                    // order, so "user_login_type" is set and then removed, ending up absent.
                    VpnNoStore.getSpUtils().preferences.edit().remove("login_fc_token").apply();
                    VpnNoStore.getSpUtils().preferences.edit().remove("user_info").apply();
                    VpnNoStore.getSpUtils().preferences.edit().remove("user_token").apply();
                    VpnNoStore.getSpUtils().preferences.edit().remove("task_down").apply();
                    VpnNoStore.getSpUtils().preferences.edit().putBoolean("user_login_type", true).apply();
                    VpnNoStore.getSpUtils().preferences.edit().remove("login_type").apply();
                    VpnNoStore.getSpUtils().preferences.edit().remove("user_login_type").apply();
                    SplashPresenter presenter = SplashActivity.getPresenter(((SplashActivityRef) this.owner).activity);
                    // When the presenter is null, login is skipped, but the stored session has
                    // already been cleared.
                    if (presenter != null) {
                        presenter.login(1, AppSession.INSTANCE.getDeviceId(), 1, 101);
                    }
                    return r.l.a;
                }
                g.f("it");
                throw null;
            }
            throw null;
        } else if (view != null) {
            // Kind 0 only opens LoginActivity and clears nothing.
            LoginActivity.launcher.start(((SplashActivityRef) this.owner).activity, true, true);
            return r.l.a;
        } else {
            g.f("it");
            throw null;
        }
    }

    public ClearSessionClickAction(int i, Object obj) {
        super(1);
        this.$kind = i;
        this.owner = obj;
    }
}
