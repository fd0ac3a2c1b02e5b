package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.VPNPresenter;
import com.beldatra.gospel.vo.VPNOpenBean;

import java.lang.ref.WeakReference;

import app.view.callback.VpnView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class VpnOpenCallback extends h implements p_2<VPNOpenBean, Integer, l> {
    public final VPNPresenter presenter;

    public VpnOpenCallback(VPNPresenter vpnPresenter) {
        super(2);
        this.presenter = vpnPresenter;
    }

    /**
     * Passes the open result to showVpnOpen. A null vpnOpenBean or num throws, and the Integer is
     * ignored.
     */
    @Override
    public l a(VPNOpenBean vpnOpenBean, Integer num) {
        num.intValue();
        if (vpnOpenBean == null) {
            g.f("data");
            throw null;
        }
        // If the view reference is null or cleared, the open result is dropped with no error and
        // the call completes.
        WeakReference<VpnView> weakReference = this.presenter.view;
        if (weakReference != null) {
            VpnView vpnView = weakReference.get();
            if (vpnView != null) {
                vpnView.showVpnOpen(vpnOpenBean);
            }
        }
        return l.a;
    }
}
