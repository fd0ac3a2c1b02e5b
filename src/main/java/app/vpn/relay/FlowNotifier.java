package app.vpn.relay;

import android.app.Notification;

import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.vo.FlowBean;

import app.notification.NotificationHelper;

import p.i.d.k;
import p.r.m_2;

public final class FlowNotifier<T> implements m_2 {
    public final MyVpnService vpnService;

    @Override
    public void d(Object t) {
        FlowBean flowInfo = (FlowBean)t;
        String msg = "↑ " + flowInfo.getUpFlowStr() + " ↓ " + flowInfo.getDownFlowStr();

        Notification notification = NotificationHelper.buildNotification(vpnService, msg);

        k notificationManager = new k(vpnService);
        notificationManager.a(1, notification
            );
    }

    public FlowNotifier(MyVpnService vpnService) {
        this.vpnService = vpnService;
    }
}
