package app.payment;

import com.beldatra.gospel.vo.FlowBean;
import com.beldatra.gospel.vo.LoginBean;
import com.beldatra.gospel.vo.UserInfo;
import com.beldatra.gospel.vo.VPNNodeAreaBean;
import com.beldatra.gospel.vo.VPNTimeBean;

/**
 * Static holders for app state. INSTANCE is null, so callers use the static members.
 */
public final class AppStateStore {
    public static final AppStateStore INSTANCE;
    public static final p.r.l<Boolean> vpnEnabled;
    public static final p.r.l<VPNTimeBean> vpnTime;
    public static final p.r.l<LoginBean> login;
    public static final p.r.l<UserInfo> userInfo;
    public static final p.r.l<Integer> retryCount;
    public static final p.r.l<Boolean> vpnRunning;
    public static final p.r.l<Boolean> dialogShown;
    public static final p.r.l<VPNNodeAreaBean> nodeArea;
    public static final p.r.l<Boolean> loading;
    public static final p.r.l<Boolean> connected;
    public static final p.r.l<FlowBean> flow;

    public final static void setUserInfo(final UserInfo value) {
        if (value == null) {
            r.q.b.g.f("userInfo");
            throw null;
        }
        final UserInfo current = (UserInfo) AppStateStore.userInfo.d();
        // Writes only when the value differs, so observers are not notified of an equal value.
        // setVpnTime and clearLoading skip this check.
        if (!r.q.b.g.a(current, value)) {
            AppStateStore.userInfo.j(value);
        }
    }

    public final static void clearLoading() {
        String tag = null;
        if ((0x2 & 0x2) != 0) {
            tag = "CLog";
        }
        if (tag == null) {
            r.q.b.g.f("tag");
            throw null;
        }
        // Always writes false, even when loading is already false.
        AppStateStore.loading.j(false);
    }

    public final static void setVpnRunning(final boolean b) {
        final Boolean current = (Boolean) AppStateStore.vpnRunning.d();
        if (!r.q.b.g.a(current, b)) {
            AppStateStore.vpnRunning.j(b);
        }
    }

    public final static void setConnected(final boolean b) {
        final Boolean current = (Boolean) AppStateStore.connected.d();
        if (!r.q.b.g.a(current, b)) {
            AppStateStore.connected.j(b);
        }
    }

    public final static void setLogin(final LoginBean login) {
        // A null login is accepted, and is written only when it differs from the current value.
        if (!r.q.b.g.a((LoginBean) AppStateStore.login.d(), login)) {
            AppStateStore.login.j(login);
        }
    }

    public final static void setVpnTime(final VPNTimeBean vpnTime) {
        // No equality check, so every call notifies, even with the same bean.
        AppStateStore.vpnTime.j(vpnTime);
    }

    public final static void setNodeArea(final VPNNodeAreaBean nodeArea) {
        if (!r.q.b.g.a((VPNNodeAreaBean) AppStateStore.nodeArea.d(), nodeArea)) {
            AppStateStore.nodeArea.j(nodeArea);
        }
    }

    public final static void setDialogShown(final boolean b) {
        final Boolean current = (Boolean) AppStateStore.dialogShown.d();
        if (!r.q.b.g.a(current, b)) {
            // dialogShown is written through k, while the other setters use j.
            AppStateStore.dialogShown.k(b);
        }
    }

    public AppStateStore() {
    }

    static {
        // INSTANCE stays null, and nothing here constructs one.
        INSTANCE = null;
        vpnEnabled = new p.r.l<Boolean>();
        vpnTime = new p.r.l<VPNTimeBean>();
        login = new p.r.l<LoginBean>();
        userInfo = new p.r.l<UserInfo>();
        retryCount = new p.r.l<Integer>();
        vpnRunning = new p.r.l<Boolean>();
        dialogShown = new p.r.l<Boolean>();
        nodeArea = new p.r.l<VPNNodeAreaBean>();
        loading = new p.r.l<Boolean>();
        connected = new p.r.l<Boolean>();
        flow = new p.r.l<FlowBean>();
    }
}
