package app.view.callback;

import com.beldatra.gospel.vo.VPNCloseBean;
import com.beldatra.gospel.vo.VPNNodeBean;
import com.beldatra.gospel.vo.VPNOpenBean;

import app.presenter.ViewCallback;

/**
 * View callbacks for VPN results: opening, closing, and node data.
 */
public interface VpnView extends ViewCallback {
    void showVpnOpen(VPNOpenBean open);

    void showVpnClose(VPNCloseBean close);

    void showVpnNode(VPNNodeBean node);
}
