package app.view.callback;

import com.beldatra.gospel.vo.VPNNodeAreaBean;

import app.presenter.ViewCallback;

import java.util.List;

/**
 * View callback that receives the list of VPN node areas to display.
 */
public interface VpnAreaView extends ViewCallback {
    void showVpnAreas(List<? extends VPNNodeAreaBean> areas);
}
