package com.beldatra.gospel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.beldatra.gospel.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Instant;
import java.util.Map;

import server.StubServer;

/**
 * The start: runs the backend replacement on a free loopback port, points the app at it (setting
 * "gospel.api"), opens the launcher SplashActivity and follows the app from screen to screen,
 * printing each screen's name and visible text and writing a PNG of it (into BUILD/start/).
 * Run it with {@code mvn -q -B test -Dtest=Start}; a plain {@code mvn test} does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0).start();
        System.setProperty("gospel.api", server.baseUrl());
        System.out.println("backend " + server.baseUrl());
        File dir = new File(new File(Start.class.getResource("/robolectric.properties").toURI()).getParentFile().getParentFile(), "start");
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int n = 0; n < 5 && screen != null; n++) {
            Intent next = null;
            for (int i = 0; i < 500 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
            }
            Screen.show(screen, dir);
            // the system's part: services the screen started run, and binding to them gives their binder
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
                Service service = Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s)
                        .create().startCommand(0, n + 1).get();
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(s.getComponent()), s.getComponent(), service.onBind(s));
            }
            screen = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        for (Map.Entry<String, StubServer.User> u : server.users.entrySet()) {
            System.out.println("backend user " + u.getValue().sn + " (" + u.getKey() + "), invite code " + u.getValue().inviteCode
                    + ", VIP until " + Instant.ofEpochSecond(u.getValue().vipTime));
        }
        server.stop();
    }
}
