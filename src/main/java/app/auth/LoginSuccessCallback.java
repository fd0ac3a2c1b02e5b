package app.auth;

import app.notification.AppSession;
import app.payment.AppStateStore;

import com.beldatra.gospel.vo.LoginBean;
import com.beldatra.gospel.vo.VPNTimeBean;

import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

/**
 * Stores the login result in app state and preferences, then calls the wrapped callback. All state
 * is written first, so the callback sees the new login.
 */
public final class LoginSuccessCallback extends h implements p_2<LoginBean, Integer, l> {
    public final int requestType;
    public final p_2 callback;
    public final int requestCode;

    public LoginSuccessCallback(int requestType, p_2 callback, int requestCode) {
        super(2);
        this.requestType = requestType;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public l a(LoginBean loginObj, Integer requestCodeObj) {
        LoginBean loginBean = (LoginBean) loginObj;
        int num = ((Number) requestCodeObj).intValue();

        if (loginBean == null) {
            g.f("data");
            throw null;
        } else {
            // vpnRunning becomes true only for request type 1.
            AppStateStore.INSTANCE.setVpnRunning(this.requestType == 1);
            
            AppSession sessionInst = AppSession.INSTANCE;
            // Halved, so an expire time of 3600 gives 1800.
            AppSession.expireThresholdSeconds = (loginBean.getExpireTime() / 2);
            AppSession.lastError = loginBean.getId();
            
            AppStateStore.INSTANCE.setLogin(loginBean);
            
            VPNTimeBean localTimeBean = new VPNTimeBean(null, loginBean.getVipTime(), 1, null);
            AppStateStore.INSTANCE.setVpnTime(localTimeBean);

            String jsonBus = sessionInst.toJson(loginBean);
            AppSession.getSpUtils(sessionInst, null, 1).d("user_info", jsonBus);
            
            sessionInst.saveUserToken(loginBean.getToken());

            // Whole seconds, truncated, so 12345 ms is stored as 12.
            long currentSec = System.currentTimeMillis() / 1000;
            AppSession.getSpUtils(sessionInst, null, 1).c("login_time", currentSec);

            Boolean loadingValue = (Boolean) AppStateStore.loading.d();
            boolean isTrue = g.a(loadingValue, Boolean.TRUE);
            
            // Loading is written only when the check finds it not already TRUE, so a null or FALSE
            // value leads to a write.
            if (!isTrue) {
                AppStateStore.loading.j(Boolean.TRUE);
            }
            
            AppStateStore.INSTANCE.setConnected(true);
            this.callback.a(loginBean, this.requestCode);

            return l.a;
        }
    }
}
