/*
 * Forwards a VPNOpenBean to the VPNPresenter's view as a two-argument Kotlin function of data and
 * request code. The weak view reference is resolved on each invoke.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.VPNPresenter;
import com.beldatra.gospel.vo.VPNOpenBean;

import java.lang.ref.WeakReference;

import app.view.callback.VpnView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VpnOpenCallback extends Lambda<Unit> implements Function2<VPNOpenBean, Integer, Unit> {
    /**
     * Only its view field is read.
     */
    public final VPNPresenter presenter;

    public VpnOpenCallback(VPNPresenter vpnPresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = vpnPresenter;
    }

    /**
     * Passes the open result to showVpnOpen. A null vpnOpenBean or requestCode throws, and the Integer is
     * ignored.
     */
    @Override
    public Unit invoke(VPNOpenBean vpnOpenBean, Integer requestCode) {
        requestCode.intValue();
        if (vpnOpenBean == null) {
            // Names "data" in its NullPointerException.
            Intrinsics.checkNotNullParameter(vpnOpenBean, "data");
            throw null;
        }
        WeakReference<VpnView> weakReference = this.presenter.view;
        // A null reference or a collected view skips showVpnOpen, and Unit is still returned.
        if (weakReference != null) {
            VpnView vpnView = weakReference.get();
            if (vpnView != null) {
                vpnView.showVpnOpen(vpnOpenBean);
            }
        }
        return Unit.INSTANCE;
    }
}
