/*
 * Handles a login success. It writes the session state in sequence: the guest flag, the expiry
 * threshold and user id, the stored login, the VPN time, the persisted user JSON, the token and
 * the login time. Then it sets loggedIn and connected, and finally passes the bean to the
 * callback.
 */
package app.auth;

import app.notification.AppSession;
import app.payment.AppStateStore;

import com.beldatra.gospel.vo.LoginBean;
import com.beldatra.gospel.vo.VPNTimeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessCallback extends Lambda<Unit> implements Function2<LoginBean, Integer, Unit> {
    public final int loginType;
    public final Function2 callback;
    public final int requestCode;

    public LoginSuccessCallback(int loginType, Function2 callback, int requestCode) {
        super(2);
        this.loginType = loginType;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public Unit invoke(LoginBean loginBean, Integer boxedCode) {
        int code = boxedCode.intValue();

        if (loginBean == null) {
            Intrinsics.checkNotNullParameter(loginBean, "data");
            throw null;
        } else {
            // guestLogin becomes true only for login type 1.
            AppStateStore.setGuestLogin(this.loginType == 1);
            
            AppSession session = AppSession.INSTANCE;
            // The threshold is half the returned expire time. For example, 7200 gives 3600.
            AppSession.expireThresholdSeconds = (loginBean.getExpireTime() / 2);
            AppSession.userId = loginBean.getId();
            
            AppStateStore.setLogin(loginBean);
            
            VPNTimeBean timeBean = new VPNTimeBean("", loginBean.getVipTime());
            AppStateStore.setVpnTime(timeBean);

            String json = session.toJson(loginBean);
            // The JSON copy is stored under "user_info" so later reads need no network call.
            AppSession.getSpUtils(session, null, 1).put("user_info", json);
            
            session.saveUserToken(loginBean.getToken());

            // Milliseconds are converted to seconds. For example, 1,700,000,123,456 ms gives
            // 1,700,000,123.
            long currentSec = System.currentTimeMillis() / 1000;
            AppSession.getSpUtils(session, null, 1).put("login_time", currentSec);

            Boolean loggedInValue = AppStateStore.loggedIn.getValue();
            boolean alreadyLoggedIn = Intrinsics.areEqual(loggedInValue, Boolean.TRUE);
            
            // loggedIn is written only when the check finds it not already TRUE, so a null or FALSE
            // value leads to a write.
            if (!alreadyLoggedIn) {
                AppStateStore.loggedIn.setValue(Boolean.TRUE);
            }
            
            AppStateStore.setConnected(true);
            // The stored requestCode is used here, not the code this call received.
            this.callback.invoke(loginBean, this.requestCode);

            return Unit.INSTANCE;
        }
    }
}
