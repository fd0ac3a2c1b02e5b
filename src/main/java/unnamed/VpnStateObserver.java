package unnamed;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.mvp.presenter.VPNPresenter;
import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.vo.VPNOpenBean;

import app.notification.AppSession;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * target must be a HomeActivity. Any $kind other than 0 or 1 throws NullPointerException.
 */
public final class VpnStateObserver<T> implements Observer {
    public final int $kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        Boolean it;
        int i = this.$kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (!((Boolean) obj).booleanValue() && !AppSession.INSTANCE.isGuestLogin() && !HomeActivity.getLoginOtherDialog((HomeActivity) this.target).isShowing()) {
                HomeActivity.getLoginDialog((HomeActivity) this.target).dismiss();
                HomeActivity.getLoginOtherDialog((HomeActivity) this.target).show();
            }
        } else {
            it = (Boolean) obj;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Kind 0, on true: binds the heart service and does nothing else.
            if (it.booleanValue()) {
                HomeActivity.bindHeartService((HomeActivity) this.target);
                return;
            }
            AppSession appSession = AppSession.INSTANCE;
            VPNOpenBean vPNOpenBean = AppSession.vpnOpenInfo;
            // The close request needs both the open info and a presenter. Stopping the service and
            // resetting the timer happen either way.
            if (vPNOpenBean != null) {
                VPNPresenter vpnPresenter = HomeActivity.getVpnPresenter((HomeActivity) this.target);
                if (vpnPresenter != null) {
                    vpnPresenter.closeVpn(vPNOpenBean.getOptionalId(), vPNOpenBean.getProxyId(), vPNOpenBean.getProxyKey());
                }
            }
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

    public VpnStateObserver(int i, Object obj) {
        this.$kind = i;
        this.target = obj;
    }
}
