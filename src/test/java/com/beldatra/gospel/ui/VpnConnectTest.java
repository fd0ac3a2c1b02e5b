package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.await;
import static com.beldatra.gospel.testing.Ui.forgetAppState;
import static com.beldatra.gospel.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.lifecycle.LiveData;
import app.binding.HomeBinding;
import app.notification.AppSession;
import app.payment.AppStateStore;
import app.util.AppUtils;
import com.beldatra.gospel.R;
import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.core.VpnHandler;
import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.beldatra.gospel.testing.ShadowVpnBuilder;
import com.beldatra.gospel.testing.Ui;
import com.beldatra.gospel.vo.VPNTimeBean;
import com.beldatra.gospel.widget.SwitchView;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.NodeRelay;
import server.StubServer;

/** Connect and disconnect the VPN from Home's round button, through MyVpnService and the relay to the node replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVpnBuilder.class, ShadowVpnBuilder.Protect.class})
public class VpnConnectTest {
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer.User user;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private SwitchView button;
    private ServiceController<MyVpnService> service;
    /** The app's requests under way: Rx's io work makes each one and hands its answer to the main looper. */
    private static final AtomicInteger requests = new AtomicInteger();
    private static final ExecutorService io = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-io");
        t.setDaemon(true);
        return t;
    });
    private static final Scheduler countedIo = Schedulers.from(command -> {
        requests.incrementAndGet();
        io.execute(() -> {
            try {
                command.run();
            } finally {
                requests.decrementAndGet();
            }
        });
    });

    /** A device login through the app's own repository, then Home. */
    @Before
    public void openHome() throws Exception {
        freshProcess();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> countedIo);
        // the system's side of Home's bindService(ServiceHeartService)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceHeartService.class),
                Robolectric.buildService(ServiceHeartService.class).create().get().onBind(new Intent()));
        backend.login();
        user = backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user;
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        button = ((HomeBinding) home.binding).imgHomeBg;
        idle();
    }

    /**
     * App state is static and would outlive the test in this sandbox: stop the service and wait for its
     * tunnel thread, then give the next test a fresh process's state (LiveData never set, no observers).
     */
    @After
    public void freshProcess() throws Exception {
        if (AppSession.vpnService != null) {
            AppSession.vpnService.stopVpn(true);
            if (AppSession.vpnService.getReaderThread() != null) AppSession.vpnService.getReaderThread().join(5000);
        }
        idle();
        forgetAppState();
        AppSession.vpnOpenInfo = null;
        AppSession.proxyInfo = null;
        AppSession.vpnService = null;
        MyVpnService.Companion.setHomeActivity(null);
        AppUtils.connectCanceled = false;
    }

    @Test
    public void goConnectsThroughConsentToRunningService() {
        connect();
        NodeRelay.Session session = onlySession();
        assertEquals(session.proxyId, AppSession.vpnOpenInfo.getProxyId());
        ShadowVpnBuilder tun = ShadowVpnBuilder.last();
        assertEquals(Collections.singletonList("1.0." + (session.proxyId >> 8) + "." + (session.proxyId & 0xFF) + "/32"), tun.addresses);
        assertEquals(Collections.singletonList("0.0.0.0/0"), tun.routes);
        assertEquals("STOP", button.label);
        assertTrue(Screen.texts(home).contains("00:00:00"));
        // the elapsed time counts on, once a second
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ((HomeBinding) home.binding).tvHomeTime.getText().toString().matches("00:00:0[1-9]");
        });
    }

    @Test
    public void serviceRelaysPacketsShowsSpeedAndRefreshesKey() throws Exception {
        backend.server.node().keyLifetime = 91;   // the refresh comes 90 s before expiry: after 1 s
        connect();
        NodeRelay.Session session = onlySession();
        String firstKey = session.key;
        byte[] packet = new byte[60];
        packet[0] = 0x45;
        ShadowVpnBuilder.last().tun.send(packet);
        assertTrue(Arrays.equals(packet, ShadowVpnBuilder.last().tun.receive(5000)));
        assertEquals(1, session.packets);
        await(() -> service.get().getStatsHandler().getFlowCounter().getDownFlow() == 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        assertEquals("↑ 60.00B/s ↓ 60.00B/s", notificationTitle());
        assertTrue(Screen.texts(home).contains("60.00B/s"));
        await(() -> !firstKey.equals(session.key) && session.key.equals(AppSession.vpnOpenInfo.getProxyKey()));
        ShadowVpnBuilder.last().tun.send(packet);
        assertTrue(Arrays.equals(packet, ShadowVpnBuilder.last().tun.receive(5000)));
        assertEquals(2, session.packets);
    }

    @Test
    public void stopDisconnectsAndClosesTheSession() throws Exception {
        connect();
        Thread writer = service.get().getWriterThread();
        tap();
        await(() -> backend.server.node().sessions.isEmpty());
        deliverStartedService();
        assertTrue(ShadowVpnBuilder.last().tun.isClosed());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(shadowOf(notifications()).getNotification(1));
        assertEquals("GO", button.label);
        assertEquals("00:00:00", ((HomeBinding) home.binding).tvHomeTime.getText().toString());
        assertNull(AppSession.vpnOpenInfo);
        // the tunnel writer, waiting on the empty queue, ends with the VPN
        writer.join(5000);
        assertFalse(writer.isAlive());
    }

    /** The system ends the service with no STOP, as on a revoke: the tunnel and the service's loops go with it. */
    @Test
    public void revokedServiceClosesTheTunnel() {
        connect();
        ShadowVpnBuilder.Tun tun = ShadowVpnBuilder.last().tun;
        MyVpnService vpn = service.get();
        vpn.onRevoke();        // VpnService's own answer to a revoke: stopSelf()
        service.destroy();     // the system's side of it
        assertTrue(tun.isClosed());
        assertFalse(vpn.getVpnHandler().hasMessages(1) || vpn.getStatsHandler().hasMessages(2));
    }

    @Test
    public void nonVipGetsTheAdDialogAndNoNode() {
        user.vipTime = StubServer.now() - 1;
        controller.pause().resume();
        awaitVipTime();
        tap();
        idle();
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(home.getString(R.string.home_renew), home.getString(R.string.btn_ad))));
        // the dialog's shown buttons stand apart; under the round button, the end of VIP time
        Rect renew = bounds(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogUp_refresh));
        assertTrue(renew.height() > 0 && !Rect.intersects(renew, bounds(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogUp_subBtn))));
        assertTrue(Screen.texts(home).contains(home.getString(R.string.home_vip_expired)));
        assertEquals("", user.region);
        assertEquals("GO", button.label);
    }

    @Test
    public void nodeHeartbeatOrEndOfVipStopsTheVpn() {
        connect();
        ShadowVpnBuilder.Tun tun = ShadowVpnBuilder.last().tun;
        user.vipTime = StubServer.now() - 1;   // the node now answers the heartbeat with connection 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(tun::isClosed);
        // the reconnect that follows is refused (the area is for VIP members) and Home returns to GO
        await(() -> "GO".equals(button.label));
        assertNull(shadowOf(notifications()).getNotification(1));
        deliverStartedService();
        // connected again, then Home's refresh learns that the VIP time is over
        user.vipTime = StubServer.now() + 3600;
        awaitVipTime();
        connect();
        ShadowVpnBuilder.Tun second = ShadowVpnBuilder.last().tun;
        user.vipTime = StubServer.now() - 1;
        controller.pause().resume();
        await(() -> {
            deliverStartedService();
            return second.isClosed() && "GO".equals(button.label);
        });
    }

    @Test
    public void lostSessionReconnects() throws Exception {
        connect();
        int first = onlySession().proxyId;
        backend.server.node().sessions.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // the heartbeat answers 4200: Home opens a new session on the running service
        consentAndStart();
        // the old session's key refresh (message 0, due at 510 s) is replaced, not joined, by the new one's
        assertEquals(1, Ui.queued(VpnHandler.class, 0));
        NodeRelay.Session again = onlySession();
        assertNotEquals(first, again.proxyId);
        ShadowVpnBuilder.last().tun.send(new byte[]{0x45, 1, 2, 3});
        assertTrue(Arrays.equals(new byte[]{0x45, 1, 2, 3}, ShadowVpnBuilder.last().tun.receive(5000)));
        assertEquals(1, again.packets);
    }

    @Test
    public void connectFailuresReturnToGo() {
        // a region the service does not serve: the "sorry" dialog
        backend.server.blockedLanguages.add(java.util.Locale.getDefault().getLanguage());
        tap();
        await(() -> dialogTexts().contains(home.getString(R.string.dialog_no_net)));
        assertEquals("GO", button.label);
        backend.server.blockedLanguages.clear();
        // consent refused
        tap();
        ShadowActivity.IntentForResult consent = awaitConsent();
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        assertEquals(home.getString(R.string.toast_vpn_permission), ShadowToast.getTextOfLatestToast());
        assertEquals("GO", button.label);
        // the node refuses the session on every proxy
        user.region = "";
        tap();
        awaitServer(() -> !user.region.isEmpty());   // the node list is served, Home has not read it yet
        user.vipTime = StubServer.now() - 1;
        await(() -> home.getString(R.string.toast_vpn_connect_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("GO", button.label);
    }

    /** Home closed while connected (as when it is recreated) stops its elapsed-time ticks and leaves no observer on the app's state. */
    @Test
    public void closedHomeStopsTheTimerAndLeavesNoObservers() {
        connect();
        HomeActivity.TimerHandler timer = home.getTimerHandler();
        assertTrue(timer.hasMessages(0) && AppStateStore.vpnConnected.hasObservers() && AppStateStore.loggedIn.hasObservers());
        controller.pause().stop().destroy();
        assertFalse(timer.hasMessages(0));
        assertFalse(AppStateStore.vpnConnected.hasObservers() || AppStateStore.loggedIn.hasObservers());
    }

    private void connect() {
        tap();
        consentAndStart();
        assertTrue(AppUtils.isServiceRunning(MyVpnService.class.getName(), app));
        idle();
    }

    /** Grants the VPN consent Home asks for, and creates the service Home starts as the system would. */
    private void consentAndStart() {
        shadowOf(home).receiveResult(awaitConsent().intent, Activity.RESULT_OK, null);
        deliverStartedService();
        await(() -> ShadowVpnBuilder.last() != null && AppSession.vpnOpenInfo != null
                && backend.server.node().sessions.containsKey(AppSession.vpnOpenInfo.getProxyId()));
    }

    /**
     * Waits, with the looper's clock running so that the next heartbeat comes, until the app holds the VIP time
     * just given to the user (only an answer given after the change carries it) and no older answer is on its way.
     */
    private void awaitVipTime() {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            boolean answered = requests.get() == 0;   // every answer so far is on the main looper
            idle();
            VPNTimeBean held = AppStateStore.vpnTime.getValue();
            return answered && held != null && held.getVipTime() == user.vipTime;
        });
    }

    private ShadowActivity.IntentForResult awaitConsent() {
        ShadowActivity.IntentForResult[] found = {null};
        await(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(home).getNextStartedActivityForResult()) != null) {
                if (next.requestCode == 100) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void deliverStartedService() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (!next.getComponent().getClassName().equals(MyVpnService.class.getName())) continue;
            if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                service = Robolectric.buildService(MyVpnService.class, next).create();
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                info.service = next.getComponent();
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
            }
            service.withIntent(next).startCommand(0, 1);
        }
        idle();
    }

    private NodeRelay.Session onlySession() {
        assertEquals(1, backend.server.node().sessions.size());
        return backend.server.node().sessions.values().iterator().next();
    }

    private static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The texts of the dialog shown last, if it is still showing. */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? Collections.emptyList() : Screen.texts(dialog.getWindow().getDecorView());
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private String notificationTitle() {
        Notification n = shadowOf(notifications()).getNotification(1);
        return n == null ? "" : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** A tap a second after anything else, so the button's gesture detector never sees a double tap. */
    private void tap() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = button.getWidth() / 2f, y = button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits for the server alone, leaving the app's answers queued on the main looper. */
    private static void awaitServer(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
