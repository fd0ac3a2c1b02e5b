/*
 * Holds app-wide login, user, VIP and VPN state as static LiveData fields that screens can
 * observe, all created once in the static initializer. Most static setters read the current value
 * and write only on a change, but setVpnTime, clearVpnTime and clearLoggedIn always write. Every
 * writer except setVpnConnected uses setValue, so those belong on the main thread; setVpnConnected
 * uses postValue and may be called from any thread. vpnEnabled, vipState and flowInfo have no
 * setter here and are written through their fields.
 */
package app.payment;

import androidx.lifecycle.MutableLiveData;

import com.beldatra.gospel.vo.FlowBean;
import com.beldatra.gospel.vo.LoginBean;
import com.beldatra.gospel.vo.UserInfo;
import com.beldatra.gospel.vo.VPNNodeAreaBean;
import com.beldatra.gospel.vo.VPNTimeBean;

import kotlin.jvm.internal.Intrinsics;

public final class AppStateStore {
    public static final AppStateStore INSTANCE;
    public static final MutableLiveData<Boolean> vpnEnabled;
    public static final MutableLiveData<VPNTimeBean> vpnTime;
    public static final MutableLiveData<LoginBean> userLoginInfo;
    public static final MutableLiveData<UserInfo> userInfo;
    public static final MutableLiveData<Integer> vipState;
    public static final MutableLiveData<Boolean> guestLogin;
    public static final MutableLiveData<Boolean> vpnConnected;
    public static final MutableLiveData<VPNNodeAreaBean> nodeArea;
    public static final MutableLiveData<Boolean> loggedIn;
    public static final MutableLiveData<Boolean> connected;
    public static final MutableLiveData<FlowBean> flowInfo;

    public final static void setUserInfo(final UserInfo value) {
        if (value == null) {
            // A null argument stops here: checkNotNullParameter throws a NullPointerException
            // before the throw below.
            Intrinsics.checkNotNullParameter(value, "userInfo");
            throw null;
        }
        final UserInfo current = AppStateStore.userInfo.getValue();
        // Writes only when the value differs, so observers are not notified of an equal value.
        // setVpnTime and clearLoggedIn skip this check.
        if (!Intrinsics.areEqual(current, value)) {
            AppStateStore.userInfo.setValue(value);
        }
    }

    public final static void clearLoggedIn() {
        // Always writes false, even when loggedIn is already false.
        AppStateStore.loggedIn.setValue(false);
    }

    public final static void setGuestLogin(final boolean value) {
        // The field starts empty, so current is null on the first call, and null never equals a
        // boxed Boolean; the first call therefore always writes, even with false.
        final Boolean current = AppStateStore.guestLogin.getValue();
        if (!Intrinsics.areEqual(current, value)) {
            AppStateStore.guestLogin.setValue(value);
        }
    }

    public final static void setConnected(final boolean value) {
        final Boolean current = AppStateStore.connected.getValue();
        if (!Intrinsics.areEqual(current, value)) {
            AppStateStore.connected.setValue(value);
        }
    }

    /**
     * There is no null check here: passing null clears a stored login, and is skipped when the
     * field is already empty.
     */
    public final static void setLogin(final LoginBean login) {
        if (!Intrinsics.areEqual(AppStateStore.userLoginInfo.getValue(), login)) {
            AppStateStore.userLoginInfo.setValue(login);
        }
    }

    /**
     * VipTimeUpdater in BillingManager calls this after a consumed purchase, so each reload
     * notifies observers even when vip_time did not change.
     */
    public final static void setVpnTime(final VPNTimeBean vpnTime) {
        AppStateStore.vpnTime.setValue(vpnTime);
    }

    /**
     * Logout leaves no VIP time: an empty bean (vipTime 0) is posted, which reads as expired.
     */
    public final static void clearVpnTime() {
        // setValue asserts the main thread, so code calling this must run there.
        AppStateStore.vpnTime.setValue(new VPNTimeBean("", 0));
    }

    public final static void setNodeArea(final VPNNodeAreaBean nodeArea) {
        if (!Intrinsics.areEqual(AppStateStore.nodeArea.getValue(), nodeArea)) {
            AppStateStore.nodeArea.setValue(nodeArea);
        }
    }

    public final static void setVpnConnected(final boolean value) {
        final Boolean current = AppStateStore.vpnConnected.getValue();
        // getValue does not see a value still waiting in postValue, so this check compares against
        // the last dispatched value; several posts made before the main thread runs deliver only
        // the latest.
        if (!Intrinsics.areEqual(current, value)) {
            // vpnConnected is written through postValue, while the other setters use setValue.
            AppStateStore.vpnConnected.postValue(value);
        }
    }

    public AppStateStore() {
    }

    static {
        INSTANCE = null;
        vpnEnabled = new MutableLiveData<Boolean>();
        vpnTime = new MutableLiveData<VPNTimeBean>();
        userLoginInfo = new MutableLiveData<LoginBean>();
        userInfo = new MutableLiveData<UserInfo>();
        vipState = new MutableLiveData<Integer>();
        guestLogin = new MutableLiveData<Boolean>();
        vpnConnected = new MutableLiveData<Boolean>();
        nodeArea = new MutableLiveData<VPNNodeAreaBean>();
        loggedIn = new MutableLiveData<Boolean>();
        connected = new MutableLiveData<Boolean>();
        flowInfo = new MutableLiveData<FlowBean>();
    }
}
