package app.vpn.relay;

import android.app.Notification;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.vo.FlowBean;

import app.notification.NotificationHelper;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;

public final class FlowNotifier<T> implements Observer {
    public final MyVpnService vpnService;

    @Override
    public void onChanged(Object value) {
        FlowBean flowInfo = (FlowBean)value;
        String text = "↑ " + flowInfo.getUpFlowStr() + " ↓ " + flowInfo.getDownFlowStr();

        Notification notification = NotificationHelper.buildNotification(vpnService, text);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(vpnService);
        notificationManager.notify(1, notification
            );
    }

    public FlowNotifier(MyVpnService vpnService) {
        this.vpnService = vpnService;
    }
}
