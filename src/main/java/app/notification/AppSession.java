/*
 * Holds process-wide session state in static fields, reached through INSTANCE. It shares a Gson
 * and caches the device id and user token, persisting both in the "app" preference file. It also
 * holds timing and reward settings. Several getters read LiveData in AppStateStore to derive the
 * node area, VIP time left, VIP status and guest status. The device id and token are filled on
 * first read, which needs the app context to be available.
 */
package app.notification;

import android.provider.Settings;

import app.payment.AppStateStore;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.vo.LoginBean;
import com.beldatra.gospel.vo.VPNNodeAreaBean;
import com.beldatra.gospel.vo.VPNNodeBean;
import com.beldatra.gospel.vo.VPNOpenBean;
import com.beldatra.gospel.vo.VPNTimeBean;

import com.blankj.utilcode.util.SPUtils;
import app.util.AppUtils;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppSession {


    public static String userId = "";


    /**
     * Empty until getDeviceId first runs; it then caches the chosen id for the rest of the
     * process.
     */
    public static String deviceId = "";

    public static final AppSession INSTANCE = new AppSession();

    public static final Lazy gson = kotlin.LazyKt.lazy(GsonSupplier.INSTANCE);

    /**
     * Intervals are in milliseconds: 600000 here and 10000 below. expireThresholdSeconds is 120
     * and is subtracted in getVipRemainingMillis.
     */
    public static long tokenHeartIntervalMillis = 10*60*1000L;
    public static long vpnHeartIntervalMillis = 10*1000L;
    public static int expireThresholdSeconds = 2*60;
    public static int registerGift;
    public static int retryCount = 12;
    public static int inviteGift = 12;
    public static int adVideoGift = 30;

    static {
        // the error log file lazy is created but not kept
        kotlin.LazyKt.lazy(ErrorLogFileSupplier.INSTANCE);
    }

    public static VPNOpenBean vpnOpenInfo;
    public static VPNNodeBean.ProxyBean proxyInfo;
    /**
     * A weak reference lets the cached token be collected, after which getUserToken rereads
     * preferences.
     */
    public static WeakReference<String> userTokenRef;

    public static MyVpnService vpnService;

    public final Gson getGson() {
        return (Gson) gson.getValue();
    }

    public final String toJson(Object bean) {
        String json = getGson().toJson(bean);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(bean)");
        return json;
    }

    /**
     * Sources are tried in order: the memory cache, the stored "device_id", ANDROID_ID, and then a
     * random UUID. An id from either of the last two is written back, so the same id survives
     * restarts.
     */
    public final String getDeviceId() {
        if (StringsKt.isBlank(deviceId)) {
            String id = getSpUtils(this, null, 1).getString("device_id");
            if (id == null || StringsKt.isBlank(id)) {
                id = Settings.Secure.getString(AppUtils.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (id == null || StringsKt.isBlank(id)) {
                    id = UUID.randomUUID().toString();
                }

                getSpUtils(this, null, 1).put("device_id", id);
            }
            deviceId = id;
        }

        return deviceId;
    }

    public final String getUserToken() {
        // Reloads from preferences when there is no cache or its referent was collected.
        if (userTokenRef == null || userTokenRef.get() == null) {
            userTokenRef = new WeakReference<>(getSpUtils(this, null, 1).getString("user_token"));
        }
        String token = "";
        if (userTokenRef != null) {
            token = userTokenRef.get();
        }
        // A null stored token becomes "", so callers always get a non-null string.
        if (token == null) token = "";
        return token;

    }

    public final void saveUserToken(String token) {
        getSpUtils(this, null, 1).put("user_token", token);
        // Persists first, then caches, so the next read skips preferences.
        userTokenRef = new WeakReference<>(token);
    }

    public final String getNodeAreaId() {
        VPNNodeAreaBean nodeArea = AppStateStore.nodeArea.getValue();
        String id = nodeArea != null ? nodeArea.id : null;
        String areaId;
        // A null area, a null id or an empty id all map to "auto".
        if (id == null || id.length() == 0) {
            areaId = "auto";
        } else {
            areaId = id;
        }
        return areaId;
    }

    public final long getVipRemainingMillis() {
        LoginBean login = AppStateStore.userLoginInfo.getValue();
        // Seconds left equal expireTime plus the stored login_time, minus the current time in
        // seconds, with -1 used when login_time is missing. For example, 3600 + 1000 - 4000 gives
        // 600. Subtracting the 120-second threshold leaves 480, returned as 480000 ms. Anything
        // below 120 returns 0.
        long remainingVipSeconds = (login != null ? login.getExpireTime() : 0)
                + getSpUtils(this, null, 1).getLong("login_time", -1L)
                - System.currentTimeMillis() / 1000L;
        long threshold = expireThresholdSeconds;
        return remainingVipSeconds < threshold ? 0L : (remainingVipSeconds - threshold) * 1000L;
    }

    public final boolean isVip() {
        VPNTimeBean status = AppStateStore.vpnTime.getValue();
        // VIP when vipTime, in seconds, is now or later; a null state counts as 0 and so is not
        // VIP.
        return (status != null ? status.getVipTime() : 0) >= System.currentTimeMillis() / 1000L;
    }

    public final boolean isGuestLogin() {
        Boolean guest = AppStateStore.guestLogin.getValue();
        // Guest unless the value is exactly false, so null also counts as guest.
        return !Intrinsics.areEqual(guest, false);
    }

    /**
     * The name argument is ignored: bit 1 of flag selects "app", and any flag without that bit
     * throws NullPointerException. Every call shown passes 1.
     */
    public static SPUtils getSpUtils(AppSession appSession, String name, int flag) {
        if ((flag & 1) != 0) {
            name = "app";
        } else {
            name = null;
        }

        if (name == null) {
            throw null;
        } else {
            SPUtils util = SPUtils.getInstance(name, 0);
            Intrinsics.checkNotNullExpressionValue(util, "SPUtils.getInstance(name)");
            return util;
        }
    }
}
