package app.listener;

import androidx.lifecycle.Observer;

import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.vo.LoginBean;

import app.payment.AppStateStore;
import app.payment.RewardAdPool;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStateConsumer<T> implements Observer<T> {
    public final HomeActivity activity;

    @Override
    public void onChanged(final T t) {
        final LoginBean loginBean = (LoginBean) t;
        // The comparison uses the login currently held in AppStateStore, not the emitted value.
        final LoginBean currentLogin = AppStateStore.userLoginInfo.getValue();
        // Reload the reward ads when the logged-in user differs from the one they were requested for
        boolean userChanged = false;
        // No current login means no reload. A differing id, including a null
        // RewardAdPool.userId, triggers one.
        if (currentLogin != null) {
            Intrinsics.checkExpressionValueIsNotNull(currentLogin, "UserHelper.getUserLoginI\u2026o().value ?: return false");
            if (!Intrinsics.areEqual(RewardAdPool.userId, currentLogin.getId())) {
                userChanged = true;
            }
        }
        if (userChanged) {
            RewardAdPool.INSTANCE.preloadRewardAds(this.activity, true);
        }
    }

    public LoginStateConsumer(final HomeActivity activity) {
        this.activity = activity;
    }
}
