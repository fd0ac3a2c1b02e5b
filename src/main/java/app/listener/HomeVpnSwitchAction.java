/*
 * Reacts to the VPN switch on the home screen, receiving the switch view and an integer state.
 * State 0 logs a connect event and shows HomeActivity's ad dialog. State 2 logs a disconnect,
 * resets the activity's timer and sets AppUtils.connectCanceled. Then, when AppSession holds
 * open-VPN info, it asks the VPNPresenter to close that session and stops MyVpnService if it is
 * running. Other non-zero states do nothing.
 */
package app.listener;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.mvp.presenter.VPNPresenter;
import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.vo.VPNOpenBean;
import com.beldatra.gospel.widget.SwitchView;
import kotlin.jvm.internal.Intrinsics;

import app.notification.AppSession;
import app.payment.StatisticsTracker;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HomeVpnSwitchAction extends Lambda<Unit> implements Function2<SwitchView, Integer, Unit> {
    public final HomeActivity activity;

    public HomeVpnSwitchAction(HomeActivity homeActivity) {
        super(2);
        this.activity = homeActivity;
    }

    @Override public Unit invoke(SwitchView switchView, Integer state) {
        int switchState = state.intValue();
        if (switchView == null) {
            Intrinsics.checkNotNullParameter(switchView, "view");
            throw null;
        } else if (switchState != 0) {
            if (switchState == 2) {
                StatisticsTracker.INSTANCE.logEvent("disConnectVpn");
                HomeActivity.resetTimerOf(this.activity);
                // Set before the session check, so the cancel is recorded even when no open-VPN
                // info exists.
                AppUtils.connectCanceled = true;
                VPNOpenBean bean = AppSession.vpnOpenInfo;
                // Without stored open info, neither the close request nor the service stop
                // happens.
                if (bean != null) {
                    VPNPresenter vpnPresenter = (VPNPresenter) this.activity.presenter;
                    if (vpnPresenter != null) {
                        // The close request passes the optional id, proxy id and proxy key kept in
                        // the stored VPNOpenBean.
                        vpnPresenter.closeVpn(bean.getOptionalId(), bean.getProxyId(), bean.getProxyKey());
                    }
                    MyVpnService.Companion.stopIfRunning(this.activity);
                }
            }
        } else {
            StatisticsTracker.INSTANCE.logEvent("connectVpn");
            HomeActivity.showAdDialog(this.activity);
        }
        return Unit.INSTANCE;
    }
}
