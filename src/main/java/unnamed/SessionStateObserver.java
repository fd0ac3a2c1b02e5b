/*
 * An observer of Boolean session values for a HomeActivity, with kind choosing the reaction. For
 * kind 0, true binds the heart service. False closes any recorded VPN through the presenter, stops
 * the VPN service, resets the timer, unbinds the heart service and may show the login dialog. For
 * kind 1, false swaps the login dialog for the login-other dialog unless guest login is on or that
 * dialog is already showing.
 */
package unnamed;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.mvp.presenter.VPNPresenter;
import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.vo.VPNOpenBean;

import app.notification.AppSession;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * target must be a HomeActivity. Any kind other than 0 or 1 throws NullPointerException.
 */
public final class SessionStateObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        Boolean loggedIn;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            } else if (!((Boolean) value).booleanValue() && !AppSession.INSTANCE.isGuestLogin() && !HomeActivity.getLoginOtherDialog((HomeActivity) this.target).isShowing()) {
                HomeActivity.getLoginDialog((HomeActivity) this.target).dismiss();
                HomeActivity.getLoginOtherDialog((HomeActivity) this.target).show();
            }
        } else {
            loggedIn = (Boolean) value;
            // For kind 0, a null value is caught by this check and reported as "it".
            Intrinsics.checkNotNullExpressionValue(loggedIn, "it");
            if (loggedIn.booleanValue()) {
                HomeActivity.bindHeartService((HomeActivity) this.target);
                return;
            }
            // The close request is sent only when open info was recorded and a VPN presenter
            // exists.
            VPNOpenBean openInfo = AppSession.vpnOpenInfo;
            if (openInfo != null) {
                VPNPresenter vpnPresenter = HomeActivity.getVpnPresenter((HomeActivity) this.target);
                if (vpnPresenter != null) {
                    vpnPresenter.closeVpn(openInfo.getOptionalId(), openInfo.getProxyId(), openInfo.getProxyKey());
                }
            }
            // The service stop and the cleanup steps after it run whether or not the close request
            // was sent.
            MyVpnService.Companion.stopIfRunning((HomeActivity) this.target);
            HomeActivity.resetTimerOf((HomeActivity) this.target);
            ((HomeActivity) this.target).unbindHeartService();
            // The login dialog is shown only when it is not already up, the flag is off, vpnReady
            // is false and the login-other dialog is hidden.
            if (!HomeActivity.getLoginDialog((HomeActivity) this.target).isShowing() && !AppSession.INSTANCE.isGuestLogin() && !((HomeActivity) this.target).vpnReady && !HomeActivity.getLoginOtherDialog((HomeActivity) this.target).isShowing()) {
                HomeActivity.getLoginDialog((HomeActivity) this.target).show();
            }
        }
    }

    public SessionStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
