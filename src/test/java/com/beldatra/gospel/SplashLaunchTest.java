package com.beldatra.gospel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.beldatra.gospel.ui.FillCodeActivity;
import com.beldatra.gospel.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.notification.AppSession;
import app.notification.VpnNoStore;
import app.payment.AppStateStore;
import server.StubServer;

/** The start (issue 6): splash, login by device id or token, failure dialogs, heartbeat service. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    @Rule public final Backend backend = new Backend();
    final Application app = RuntimeEnvironment.getApplication();

    static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 1500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    /** Opens the launcher and returns the screen it starts once the login has answered. */
    Intent launch() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextActivity();
    }

    Intent nextActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    static String className(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void newDeviceGoesToFillCode_knownDeviceToHome() throws Exception {
        Intent next = launch();
        assertEquals(FillCodeActivity.class.getName(), className(next));
        assertTrue(next.getBooleanExtra("is_fist", false));
        StubServer.User user = backend.server.users.get("1:" + AppSession.INSTANCE.getDeviceId());
        assertNotNull(user);
        assertEquals(user, backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user);

        backend.server.posters.clear();
        assertEquals(HomeActivity.class.getName(), className(launch()));
        assertEquals(Boolean.TRUE, AppStateStore.vpnRunning.getValue());
    }

    @Test
    public void homeBindsHeartServiceWhoseLoopsRefreshTokenAndVipTime() throws Exception {
        backend.server.posters.clear();
        backend.server.heartInfoTime = 7;
        StubServer.User user = backend.server.user(1, AppSession.INSTANCE.getDeviceId());
        launch();
        String loginToken = AppSession.INSTANCE.getUserToken();
        ServiceHeartService service = Robolectric.buildService(ServiceHeartService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ServiceHeartService.class),
                new ComponentName(app, ServiceHeartService.class), service.onBind(null));
        user.vipTime = StubServer.now() + 5000;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> AppSession.vpnHeartIntervalMillis == 7000 && !AppSession.INSTANCE.getUserToken().equals(loginToken));
        assertEquals(user, backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user);
        await(() -> AppStateStore.vpnTime.getValue().getVipTime() == user.vipTime);
        user.vipTime += 600;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        await(() -> AppStateStore.vpnTime.getValue().getVipTime() == user.vipTime);
        Screen.texts(home.get()).forEach(System.out::println);
    }
}
