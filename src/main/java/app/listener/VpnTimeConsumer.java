/*
 * Shows the VIP expiry time on the home screen and stops the VPN service once that time has
 * passed. getVipTime is treated as seconds since the epoch: it is multiplied by 1000 for
 * formatting and compared with the current milliseconds divided by 1000.
 */
package app.listener;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.vo.VPNTimeBean;

import app.databinding.ViewIds;
import app.notification.DateUtils;
import app.payment.StatisticsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class VpnTimeConsumer<T> implements Observer<T> {
    public final HomeActivity activity;

    @Override
    public void onChanged(final T t) {
        final VPNTimeBean vpnTimeBean = (VPNTimeBean) t;
        final String formatTime = DateUtils.formatTime(vpnTimeBean.getVipTime() * 1000L);
        final TextView vpnTimeText = (AppCompatTextView) this.activity.findCachedView(ViewIds.tv_home_vpnTime);
        Intrinsics.checkExpressionValueIsNotNull(vpnTimeText, "tv_home_vpnTime");
        vpnTimeText.setText(formatTime);
        // For example, a VIP time of 1000 against a clock of 2,000,000 ms gives 1000 < 2000, so
        // the event is logged and the service is stopped. Equal values keep it running.
        if (vpnTimeBean.getVipTime() < System.currentTimeMillis() / 1000L) {
            StatisticsTracker.INSTANCE.logEvent("ConnectionPassiveDisconnectTimeOut");
            // This runs on every update after expiry, so the event can be logged and the stop
            // requested more than once.
            MyVpnService.Companion.stopIfRunning(this.activity);
        }
    }

    public VpnTimeConsumer(final HomeActivity activity) {
        this.activity = activity;
    }
}
