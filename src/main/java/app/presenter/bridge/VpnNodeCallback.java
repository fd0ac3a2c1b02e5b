/*
 * Forwards a VPNNodeBean to the VPNPresenter's view as a two-argument Kotlin function of data and
 * request code. The weak view reference is read at call time.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.VPNPresenter;
import com.beldatra.gospel.vo.VPNNodeBean;

import java.lang.ref.WeakReference;

import app.view.callback.VpnView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VpnNodeCallback extends Lambda<Unit> implements Function2<VPNNodeBean, Integer, Unit> {
    /**
     * Only its view field is read.
     */
    public final VPNPresenter presenter;

    public VpnNodeCallback(VPNPresenter vpnPresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = vpnPresenter;
    }

    /**
     * Passes the node data to showVpnNode. A null vpnNodeBean or requestCode throws before the view
     * lookup.
     */
    @Override
    public Unit invoke(VPNNodeBean vpnNodeBean, Integer requestCode) {
        requestCode.intValue();
        if (vpnNodeBean == null) {
            // Names "data" in its NullPointerException.
            Intrinsics.checkNotNullParameter(vpnNodeBean, "data");
            throw null;
        }
        WeakReference<VpnView> weakReference = this.presenter.view;
        // With no reference or a collected view, showVpnNode is not called.
        if (weakReference != null) {
            VpnView vpnView = weakReference.get();
            if (vpnView != null) {
                vpnView.showVpnNode(vpnNodeBean);
            }
        }
        return Unit.INSTANCE;
    }
}
