package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.net.NetService;
import com.beldatra.gospel.vo.VPNCloseBean;

import app.auth.DownloadPresenter;
import app.auth.TaskLoaderDefault;
import app.view.callback.VpnView;

import java.lang.ref.WeakReference;

import r.d_2;
import r.l;
import r.q.a.a;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

/**
 * VPN页面P层
 */
public final class VPNPresenter extends BasePresenter<VpnView> {
    /**
     * vpnRepo, a TaskLoaderDefault, sends the close request. vpnStatusRepo holds a
     * DownloadPresenter for the same view.
     */
    public final d_2 vpnRepo;
    public final d_2 vpnStatusRepo;

    public VPNPresenter(VpnView view) {
        super(view);
        vpnRepo = d.f.b.d.b0.g.y0(new VpnRepoInitializer());
        vpnStatusRepo = d.f.b.d.b0.g.y0(new VpnStatusRepoInitializer());
    }

    private final class VpnStatusRepoInitializer extends h implements a<DownloadPresenter> {
        @Override
        public Object invoke() {
            return new DownloadPresenter(VPNPresenter.this.view);
        }

        VpnStatusRepoInitializer() {
            super(0);
        }
    }

    private final class VpnRepoInitializer extends h implements a<TaskLoaderDefault> {
        @Override
        public Object invoke() {
            return new TaskLoaderDefault(VPNPresenter.this.view);
        }

        VpnRepoInitializer() {
            super(0);
        }
    }

    /**
     * optionalId and proxyKey are null-checked. proxyId is a primitive and cannot be null. The
     * request uses request code 100 and sends failures to the shared VPNErrorCallback.
     */
    public final void closeVpn(String optionalId, int proxyId, String proxyKey) {
        if (optionalId == null) g.f("optionalId");
        if (proxyKey == null) g.f("proxyKey");
        ((TaskLoaderDefault) vpnRepo.getValue()).request(NetService.INSTANCE.getVpnApi().closeVPN(optionalId, proxyId, proxyKey), new VPNCloseCallback(), VPNErrorCallback.INSTANCE, 100);
    }

    /**
     * Hands the close result to the view if it is still reachable. The Integer argument is unboxed
     * and otherwise ignored.
     */
    private final class VPNCloseCallback extends h implements p_2<VPNCloseBean, Integer, l> {
        @Override
        public Object a(Object o, Object o1) {
            VPNCloseBean bean = (VPNCloseBean) o;
            ((Number) o1).intValue();
            // A null result never reaches the view. If g.f returns, throw null raises a
            // NullPointerException.
            if (bean == null) {
                g.f("data");
                throw null;
            } else {
                WeakReference<VpnView> viewRef = VPNPresenter.this.view;
                if (viewRef != null) {
                    VpnView vpnView = viewRef.get();
                    if (vpnView != null) {
                        vpnView.showVpnClose(bean);
                    }
                }
                return l.a;
            }
        }

        VPNCloseCallback() {
            super(2);
        }
    }


}
