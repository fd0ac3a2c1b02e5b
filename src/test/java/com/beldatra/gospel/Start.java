package com.beldatra.gospel;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.beldatra.gospel.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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
        System.out.println("t=" + System.currentTimeMillis()); Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Class<?> first = screen.getClass(); System.out.println("setup t=" + System.currentTimeMillis());
        for (int n = 0; n < 4 && screen != null; n++) {
            Intent next = null;
            for (int i = 0; i < 250 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
                if (next == null) Thread.sleep(20); if (i % 50 == 0) System.out.println("i=" + i + " t=" + System.currentTimeMillis());
            }
            System.out.println("t=" + System.currentTimeMillis()); Screen.show(screen, dir);
            screen = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("users on the backend: " + server.users.keySet());
        server.stop();
    }
}
