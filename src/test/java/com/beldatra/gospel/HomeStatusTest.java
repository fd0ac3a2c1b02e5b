package com.beldatra.gospel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.beldatra.gospel.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeStatusTest {
    @Rule public final Backend backend = new Backend();

    static boolean await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Logs in from the launcher as the app does and returns the screen it opens next. */
    static Intent launch() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void explore() throws Exception {
        Intent next = launch();
        System.out.println("NEXT " + next);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        await(() -> false);
        System.out.println(Screen.texts(home));
        System.out.println(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
