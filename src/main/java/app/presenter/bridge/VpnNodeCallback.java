package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.VPNPresenter;
import com.beldatra.gospel.vo.VPNNodeBean;

import java.lang.ref.WeakReference;

import app.view.callback.VpnView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class VpnNodeCallback extends h implements p_2<VPNNodeBean, Integer, l> {
    public final VPNPresenter presenter;

    public VpnNodeCallback(VPNPresenter vpnPresenter) {
        super(2);
        this.presenter = vpnPresenter;
    }

    /**
     * Passes the node data to showVpnNode. A null vpnNodeBean or num throws before the view
     * lookup.
     */
    @Override
    public l a(VPNNodeBean vpnNodeBean, Integer num) {
        num.intValue();
        if (vpnNodeBean == null) {
            g.f("data");
            throw null;
        }
        // A null or collected view reference drops the node data silently, so the method still
        // returns normally.
        WeakReference<VpnView> weakReference = this.presenter.view;
        if (weakReference != null) {
            VpnView vpnView = weakReference.get();
            if (vpnView != null) {
                vpnView.showVpnNode(vpnNodeBean);
            }
        }
        return l.a;
    }
}
