/*
 * Observes flow updates and reposts notification 1 for the VPN service, with the text "↑ up ↓
 * down" built by NotificationHelper.
 */
package app.vpn.relay;

import android.app.Notification;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.vo.FlowBean;

import app.notification.NotificationHelper;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;

public final class FlowNotifier implements Observer<FlowBean> {
    public final MyVpnService vpnService;

    @Override
    public void onChanged(FlowBean flowInfo) {
        String text = "↑ " + flowInfo.getUpFlowStr() + " ↓ " + flowInfo.getDownFlowStr();

        Notification notification = NotificationHelper.buildNotification(vpnService, text);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(vpnService);
        // Reusing id 1 replaces the previous notification rather than adding a new one each
        // second.
        notificationManager.notify(1, notification);
    }

    public FlowNotifier(MyVpnService vpnService) {
        this.vpnService = vpnService;
    }
}
