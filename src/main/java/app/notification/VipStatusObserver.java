package app.notification;

import com.beldatra.gospel.vo.VPNTimeBean;

import app.payment.AppStateStore;

import androidx.lifecycle.Observer;

public final class VipStatusObserver<T> implements Observer {

    public static final VipStatusObserver INSTANCE = new VipStatusObserver<>();

    @Override
    public void onChanged(Object t) {
        VPNTimeBean it = (VPNTimeBean) t;
        // The new value is ignored and VIP state is reread. vipState becomes 1 for VIP and 2
        // otherwise, and setValue is called only when the current value differs.
        if (AppSession.INSTANCE.isVip()) {
            Integer current = AppStateStore.vipState.getValue();
            if (current == null || current.intValue() != 1) {
                AppStateStore.vipState.setValue(1);
            }
        } else {
            Integer current = AppStateStore.vipState.getValue();
            if (current == null || current.intValue() != 2) {
                AppStateStore.vipState.setValue(2);
            }
        }
    }
}
