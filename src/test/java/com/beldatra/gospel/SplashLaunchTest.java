/*
 * Robolectric tests of the app start against an in-process server. Each test launches
 * SplashActivity, waits for the activity it starts, and checks that target, its extras and the
 * server's users and tokens. Time-driven steps such as the ad countdown and the heartbeat loop are
 * advanced by idling the main looper for set durations.
 */
package com.beldatra.gospel;

import static com.beldatra.gospel.testing.Ui.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.ui.AdActivity;
import com.beldatra.gospel.ui.FillCodeActivity;
import com.beldatra.gospel.ui.LoginActivity;
import com.beldatra.gospel.ui.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.time.Duration;

import app.notification.AppSession;
import app.notification.VpnNoStore;
import app.payment.AdHelper;
import app.payment.AppStateStore;
import server.StubServer;

/** The start (issue 6): splash, login by device id or token, failure dialogs, heartbeat service. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    @Rule public final Backend backend = new Backend();
    final Application app = RuntimeEnvironment.getApplication();

    /** The app keeps its stores and device id in statics that outlive a test's application. */
    @Before
    public void clearStores() {
        VpnNoStore.getSpUtils().clear();
        SPUtils.getInstance("", 0).clear();
        AppSession.deviceId = "";
        AppSession.userTokenRef = null;
    }

    /** Opens the launcher and returns the screen it starts once the login has answered. */
    Intent launch() throws InterruptedException {
        // setup() drives the activity through create, start and resume; the splash then logs in
        // and starts its next screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextActivity();
    }

    Intent nextActivity() throws InterruptedException {
        // A one-slot array, because the lambda cannot assign a local variable, so it stores the
        // found intent here.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the oldest intent not yet taken, so each call yields the
        // next screen and two calls never return the same one.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    static String className(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void newDeviceGoesToFillCode_itsPosterShowsOnTheNextLaunch() throws Exception {
        // Fresh stores mean a new device: the device login creates a user, and the splash goes to
        // FillCodeActivity with is_fist set.
        Intent next = launch();
        assertEquals(FillCodeActivity.class.getName(), className(next));
        assertTrue(next.getBooleanExtra("is_fist", false));
        // The server keys users as loginType:id, here 1 for the device-id login, and the session
        // token must map back to that user.
        StubServer.User user = backend.server.users.get("1:" + AppSession.INSTANCE.getDeviceId());
        assertEquals(user, backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user);
        AdHelper ads = new AdHelper(app);
        // The poster is stored asynchronously, so the test waits until a local ad exists before
        // checking that its file is non-empty.
        await(() -> ads.getLocalAd() != null);
        assertTrue(new File(ads.getLocalAd().localUrl).length() > 0);

        next = launch();
        assertEquals(AdActivity.class.getName(), className(next));
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, next).setup().get();
        TextView skip = ad.findViewById(R.id.tv_ad_skip);
        assertEquals("Skip 3", skip.getText().toString());
        ImageView image = (ImageView) ((ViewGroup) ad.findViewById(R.id.adView)).getChildAt(0);
        // Waits until the poster bitmap has been loaded into the ad view's first child.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        // The skip label counts down once per second: 3 at the start, 2 after one idled second,
        // and after two more seconds, three in all, the ad hands over to HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Skip 2", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), className(nextActivity()));
    }

    @Test
    public void tappingThePosterOpensItsLinkThenHome() throws Exception {
        launch();
        AdHelper ads = new AdHelper(app);
        // Waits until the first launch has stored a non-empty poster file, so that the second
        // launch opens the ad screen.
        await(() -> ads.getLocalAd() != null && new File(ads.getLocalAd().localUrl).length() > 0);
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, launch()).setup();
        // A click on the poster opens its link as an ACTION_VIEW intent to the server's offer
        // page.
        ad.get().findViewById(R.id.adView).performClick();
        Intent link = nextActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(backend.server.baseUrl() + "offer.html?from=splash", link.getDataString());
        // Pausing and resuming, as when coming back from the browser, sends the ad screen on to
        // HomeActivity.
        ad.pause().resume();
        assertEquals(HomeActivity.class.getName(), className(nextActivity()));
    }

    @Test
    public void knownDeviceGoesHome_whereTheHeartServiceLoops() throws Exception {
        // With no posters there is no ad screen.
        backend.server.posters.clear();
        // The value 7 is read as seconds: it becomes vpnHeartIntervalMillis 7000, and the later
        // 7-second idle covers one loop.
        backend.server.heartInfoTime = 7;
        StubServer.User user = backend.server.user(1, AppSession.INSTANCE.getDeviceId());
        // A user that is not fresh skips FillCode and goes straight to HomeActivity.
        user.fresh = false;
        user.vipTime = StubServer.now() + 5000;
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), className(next));
        assertEquals(Boolean.TRUE, AppStateStore.guestLogin.getValue());
        String loginToken = AppSession.INSTANCE.getUserToken();
        Intent started = shadowOf(app).getNextStartedService();
        // The default is true, so this assertion holds only if the extra is present and false.
        assertFalse(started.getBooleanExtra("isRetry", true));
        // the system's part: the service the splash started runs, and Home's bind gets its binder
        ServiceHeartService service = Robolectric.buildService(ServiceHeartService.class, started).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ServiceHeartService.class),
                started.getComponent(), service.onBind(started));
        // Raising the VIP time before Home opens lets the wait below prove that the VIP loop read
        // it again from the server.
        user.vipTime += 600;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // start config read; refresh loop got a new token; VIP loop read the new VIP time
        await(() -> AppSession.vpnHeartIntervalMillis == 7000 && !AppSession.INSTANCE.getUserToken().equals(loginToken)
                && AppStateStore.vpnTime.getValue().getVipTime() == user.vipTime);
        assertEquals(user, backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user);
        user.vipTime += 600;
        // After another +600, one 7 s interval on the main looper must bring the next VIP read up
        // to the new value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        await(() -> AppStateStore.vpnTime.getValue().getVipTime() == user.vipTime);
        home.destroy();   // unbinds, ending the loops
    }

    @Test
    public void tokenLoginWithTheStoredToken() throws Exception {
        backend.server.posters.clear();
        StubServer.User fb = backend.server.user(2, "fb-token");
        fb.fresh = false;
        // Setting user_login_type to false selects token login, with login_fc_token as the stored
        // token; guestLogin then reads false.
        VpnNoStore.getSpUtils().put("user_login_type", false);
        VpnNoStore.getSpUtils().put("login_fc_token", "fb-token");
        assertEquals(HomeActivity.class.getName(), className(launch()));
        assertEquals(fb, backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user);
        assertEquals(Boolean.FALSE, AppStateStore.guestLogin.getValue());
    }

    static TextView view(Dialog d, int id) {
        return d.findViewById(id);
    }

    @Test
    public void failedLoginShowsReconnectDialog_retryLogsIn() throws Exception {
        // The port is kept so the restarted server takes the same address that the app's client
        // already uses.
        int port = backend.server.getPort();
        backend.server.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With the server down the login fails and the splash shows a dialog; the test waits until
        // it is on screen.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Login failed. Check your network and retry.", view(dialog, R.id.tv_dialogUp_content).getText().toString());
        assertEquals("Quit", view(dialog, R.id.tv_dialogUp_refresh).getText().toString());
        assertEquals(dialog.getContext().getColor(R.color.color_666666), view(dialog, R.id.tv_dialogUp_refresh).getCurrentTextColor());
        backend.server = new StubServer(port).start();
        // Retry dismisses the dialog and logs in again against the restarted server, and as a new
        // device it lands on FillCodeActivity.
        view(dialog, R.id.tv_dialogUp_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(FillCodeActivity.class.getName(), className(nextActivity()));
    }

    @Test
    public void rejectedTokenShowsLoginPrompt_logInOpensLogin_cancelFallsBackToDevice() throws Exception {
        VpnNoStore.getSpUtils().put("user_login_type", false);   // token login, but no token stored
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Token login with no stored token shows the log-in prompt instead of the reconnect text.
        assertEquals("Please log in to continue.", view(dialog, R.id.tv_dialogUp_content).getText().toString());
        view(dialog, R.id.tv_dialogUp_btn).performClick();
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), className(login));
        assertTrue(login.getBooleanExtra("isFromTokenError", false));

        // The token login type is put again before the resume, after which the same prompt comes
        // back.
        VpnNoStore.getSpUtils().put("user_login_type", false);
        splash.pause().resume();
        await(dialog::isShowing);
        // The close icon falls back to device login: the splash reaches FillCodeActivity, and the
        // session token maps to the device user.
        dialog.findViewById(R.id.img_dialogUp_close).performClick();
        assertEquals(FillCodeActivity.class.getName(), className(nextActivity()));
        assertEquals(backend.server.users.get("1:" + AppSession.INSTANCE.getDeviceId()),
                backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user);
    }
}
