package app.listener;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.mvp.presenter.VPNPresenter;
import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.vo.VPNOpenBean;
import com.beldatra.gospel.widget.SwitchView;

import app.notification.AppSession;
import app.payment.StatisticsTracker;

public final class HomeVpnSwitchAction extends r.q.b.h implements r.q.a.p_2<SwitchView, Integer, r.l> {
    public final HomeActivity activity;

    public HomeVpnSwitchAction(HomeActivity homeActivity) {
        super(2);
        this.activity = homeActivity;
    }

    @Override public r.l a(SwitchView switchView, Integer state) {
        int intValue = state.intValue();
        if (switchView == null) {
            r.q.b.g.f("view");
            throw null;
        } else if (intValue != 0) {
            if (intValue == 2) {
                StatisticsTracker.INSTANCE.logEvent("disConnectVpn");
                HomeActivity.resetTimerOf(this.activity);
                d.f.b.d.b0.g.a_4 = true;
                AppSession appSession = AppSession.INSTANCE;
                VPNOpenBean bean = AppSession.vpnOpenInfo;
                if (bean != null) {
                    VPNPresenter vpnPresenter = (VPNPresenter) this.activity.presenter;
                    if (vpnPresenter != null) {
                        vpnPresenter.closeVpn(bean.getOptionalId(), bean.getProxyId(), bean.getProxyKey());
                    }
                    MyVpnService.stopIfRunning(this.activity);
                }
            }
        } else {
            StatisticsTracker.INSTANCE.logEvent("connectVpn");
            HomeActivity.showAdDialog(this.activity);
        }
        return r.l.a;
    }
}
