package app.payment;

import androidx.lifecycle.MutableLiveData;

import com.beldatra.gospel.vo.FlowBean;
import com.beldatra.gospel.vo.LoginBean;
import com.beldatra.gospel.vo.UserInfo;
import com.beldatra.gospel.vo.VPNNodeAreaBean;
import com.beldatra.gospel.vo.VPNTimeBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static holders for app state. INSTANCE is null, so callers use the static members.
 */
public final class AppStateStore {
    public static final AppStateStore INSTANCE;
    public static final MutableLiveData<Boolean> vpnEnabled;
    public static final MutableLiveData<VPNTimeBean> vpnTime;
    public static final MutableLiveData<LoginBean> userLoginInfo;
    public static final MutableLiveData<UserInfo> userInfo;
    public static final MutableLiveData<Integer> retryCount;
    public static final MutableLiveData<Boolean> vpnRunning;
    public static final MutableLiveData<Boolean> dialogShown;
    public static final MutableLiveData<VPNNodeAreaBean> nodeArea;
    public static final MutableLiveData<Boolean> loading;
    public static final MutableLiveData<Boolean> connected;
    public static final MutableLiveData<FlowBean> flowInfo;

    public final static void setUserInfo(final UserInfo value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "userInfo");
            throw null;
        }
        final UserInfo current = (UserInfo) AppStateStore.userInfo.getValue();
        // Writes only when the value differs, so observers are not notified of an equal value.
        // setVpnTime and clearLoading skip this check.
        if (!Intrinsics.areEqual(current, value)) {
            AppStateStore.userInfo.setValue(value);
        }
    }

    public final static void clearLoading() {
        String tag = null;
        if ((0x2 & 0x2) != 0) {
            tag = "CLog";
        }
        if (tag == null) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            throw null;
        }
        // Always writes false, even when loading is already false.
        AppStateStore.loading.setValue(false);
    }

    public final static void setVpnRunning(final boolean b) {
        final Boolean current = (Boolean) AppStateStore.vpnRunning.getValue();
        if (!Intrinsics.areEqual(current, b)) {
            AppStateStore.vpnRunning.setValue(b);
        }
    }

    public final static void setConnected(final boolean b) {
        final Boolean current = (Boolean) AppStateStore.connected.getValue();
        if (!Intrinsics.areEqual(current, b)) {
            AppStateStore.connected.setValue(b);
        }
    }

    public final static void setLogin(final LoginBean login) {
        // A null login is accepted, and is written only when it differs from the current value.
        if (!Intrinsics.areEqual((LoginBean) AppStateStore.userLoginInfo.getValue(), login)) {
            AppStateStore.userLoginInfo.setValue(login);
        }
    }

    public final static void setVpnTime(final VPNTimeBean vpnTime) {
        // No equality check, so every call notifies, even with the same bean.
        AppStateStore.vpnTime.setValue(vpnTime);
    }

    /**
     * Logout leaves no VIP time: an empty bean (vipTime 0) is posted, which reads as expired.
     */
    public final static void clearVpnTime() {
        AppStateStore.vpnTime.setValue(new VPNTimeBean("", 0));
    }

    public final static void setNodeArea(final VPNNodeAreaBean nodeArea) {
        if (!Intrinsics.areEqual((VPNNodeAreaBean) AppStateStore.nodeArea.getValue(), nodeArea)) {
            AppStateStore.nodeArea.setValue(nodeArea);
        }
    }

    public final static void setDialogShown(final boolean b) {
        final Boolean current = (Boolean) AppStateStore.dialogShown.getValue();
        if (!Intrinsics.areEqual(current, b)) {
            // dialogShown is written through k, while the other setters use j.
            AppStateStore.dialogShown.postValue(b);
        }
    }

    public AppStateStore() {
    }

    static {
        // INSTANCE stays null, and nothing here constructs one.
        INSTANCE = null;
        vpnEnabled = new MutableLiveData<Boolean>();
        vpnTime = new MutableLiveData<VPNTimeBean>();
        userLoginInfo = new MutableLiveData<LoginBean>();
        userInfo = new MutableLiveData<UserInfo>();
        retryCount = new MutableLiveData<Integer>();
        vpnRunning = new MutableLiveData<Boolean>();
        dialogShown = new MutableLiveData<Boolean>();
        nodeArea = new MutableLiveData<VPNNodeAreaBean>();
        loading = new MutableLiveData<Boolean>();
        connected = new MutableLiveData<Boolean>();
        flowInfo = new MutableLiveData<FlowBean>();
    }
}
