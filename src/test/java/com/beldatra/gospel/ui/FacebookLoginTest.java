/*
 * Exercises Facebook login, logout and recovery from server token errors against the Backend
 * rule's stub server. openHomeAsGuest launches the splash screen, waits for a guest token,
 * registers the heart service binder and opens Home. loginFromDrawer sets LoginManager's test
 * account token, then taps the Facebook button and waits for the login screen to finish.
 * Assertions read AppSession's user token, the stub server's token map (user type 1 for a guest, 2
 * for a member), AppStateStore's LiveData, toasts and dialogs. Teardown clears the test token,
 * destroys Home and drops observers on AppStateStore, in that order.
 */
package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.await;
import static com.beldatra.gospel.testing.Ui.awaitDialog;
import static com.beldatra.gospel.testing.Ui.dropHomeObservers;
import static com.beldatra.gospel.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.notification.AppSession;
import app.payment.AppStateStore;
import com.beldatra.gospel.R;
import com.beldatra.gospel.SplashActivity;
import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.facebook.login.LoginManager;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Log in with Facebook, log out, and the re-login after the server's token errors. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openHomeAsGuest; the cancelled-login test leaves it null, and teardown then skips it.
     */
    private ActivityController<HomeActivity> home;

    @After
    public void noAccount() throws Exception {
        // Clears the account token that loginFromDrawer set so no later Facebook click gets it.
        LoginManager.setTestAccountToken(null);
        if (home != null) home.pause().stop().destroy();
        dropHomeObservers();   // Home's observeForever registrations outlive it
    }

    @Test
    public void facebookLoginFromTheDrawerMakesTheGuestAMember() {
        openHomeAsGuest();
        // Returns only once the login screen is finishing, that is after the member login went
        // through.
        LoginActivity login = loginFromDrawer("fb-token-1");

        assertTrue(login.isFinishing());
        assertEquals(app.getString(R.string.toast_login_success), ShadowToast.getTextOfLatestToast());
        // The Facebook token is kept in the session prefs under "login_fc_token".
        assertEquals("fb-token-1", AppSession.getSpUtils(AppSession.INSTANCE, null, 1).getString("login_fc_token"));
        // The session's new token is known to the server and belongs to a user of type 2.
        StubServer.Token token = backend.server.tokens.get(AppSession.INSTANCE.getUserToken());
        assertEquals(2, token.user.type);
        assertEquals(Boolean.FALSE, AppStateStore.guestLogin.getValue());
        // the drawer now offers the log out badge instead of the login
        assertTrue(home.get().findViewById(R.id.img_homeDrawer_exit).isShown());
    }

    @Test
    public void cancelledFacebookLoginShowsTheToastAndResetsTheButton() {
        // Built without the splash or Home and with no test account token, so the Facebook click
        // can only fail.
        LoginActivity.Companion.start(app, false, false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View button = login.findViewById(R.id.linear_login_facebook);
        button.performClick();
        // Runs the posted failure handling before the toast and button are checked.
        idle();

        assertEquals(app.getString(R.string.toast_login_fail_fc), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // getDrawable returns a new Drawable each time, but drawables of one resource share a
        // ConstantState, so this checks the button is back on the gray circle.
        assertEquals(login.getDrawable(R.drawable.shape_circle_gray2).getConstantState(), button.getBackground().getConstantState());
        // No splash ran here, so the server has issued no token at all.
        assertTrue(backend.server.tokens.isEmpty());
        // the terms text opens the policy page
        login.findViewById(R.id.tv_login_terms).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.getString(R.string.login_terms_btn), web.getStringExtra("title"));
    }

    @Test
    public void logoutFromTheDrawerBringsBackTheGuest() {
        openHomeAsGuest();
        loginFromDrawer("fb-token-2");
        // Kept so the wait below can tell when the guest token has replaced it.
        String memberToken = AppSession.INSTANCE.getUserToken();

        openDrawer().findViewById(R.id.img_homeDrawer_exit).performClick();
        // The exit badge's click shows the confirm dialog, so it is the latest dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(confirm.getWindow().getDecorView()).contains(app.getString(R.string.dialog_logout)));
        confirm.findViewById(R.id.tv_dialogUp_btn).performClick();
        // VIP time is zeroed and the toast shown as soon as logout is confirmed; the new guest
        // token comes from the server later, hence the await.
        assertEquals(0, AppStateStore.vpnTime.getValue().getVipTime());
        assertEquals(app.getString(R.string.toast_logout), ShadowToast.getTextOfLatestToast());

        await(() -> !memberToken.equals(AppSession.INSTANCE.getUserToken()));
        assertEquals(1, backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user.type);
        assertEquals(Boolean.TRUE, AppStateStore.guestLogin.getValue());
        // The guest's badge, exit2, is shown again in place of the member's exit.
        assertTrue(openDrawer().findViewById(R.id.img_homeDrawer_exit2).isShown());
    }

    @Test
    public void tokenErrorsLogTheGuestBackInPromptTheMemberAndSignInElsewhereEndsTheMembership() {
        openHomeAsGuest();
        // a guest whose token the server no longer knows is logged in again without a word
        String guestToken = AppSession.INSTANCE.getUserToken();
        // Emptying the server's tokens makes the session token unknown; pausing and resuming Home
        // makes it ask the server again.
        backend.server.tokens.clear();
        home.pause().resume();
        await(() -> backend.server.tokens.containsKey(AppSession.INSTANCE.getUserToken()));
        // The device got a new token and stays a guest, with no dialog awaited.
        assertFalse(guestToken.equals(AppSession.INSTANCE.getUserToken()));
        assertEquals(Boolean.TRUE, AppStateStore.guestLogin.getValue());

        // a member whose token the server no longer knows is asked to log in: Log in opens the login screen
        loginFromDrawer("fb-token-4");
        backend.server.tokens.clear();
        home.pause().resume();
        Dialog login = awaitDialog(app.getString(R.string.dialog_login));
        // Drains earlier started activities so the next intent read is the one the dialog's button
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        login.findViewById(R.id.tv_dialogUp_btn).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is told it was opened because of a token error.
        assertTrue(next.getBooleanExtra("isFromTokenError", false));
        // asked again, its close logs the device back in as a guest
        home.pause().resume();
        awaitDialog(app.getString(R.string.dialog_login)).findViewById(R.id.img_dialogUp_close).performClick();
        await(() -> backend.server.tokens.containsKey(AppSession.INSTANCE.getUserToken()));
        // Closing it logs the device in again as a guest, so the new token has type 1.
        assertEquals(1, backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user.type);

        // the member's account signs in on another device: 400014 logs out and back in as guest
        loginFromDrawer("fb-token-3");
        String memberToken = AppSession.INSTANCE.getUserToken();
        // Marks the member's token as taken over on the stub server, which acts on it at the next
        // request from the resume below.
        backend.server.tokens.get(memberToken).takenOver = true;
        home.pause().resume();
        // Both must hold: the member token is gone from the server and the app is back in guest
        // mode.
        await(() -> !backend.server.tokens.containsKey(memberToken) && Boolean.TRUE.equals(AppStateStore.guestLogin.getValue()));
        assertEquals(1, backend.server.tokens.get(AppSession.INSTANCE.getUserToken()).user.type);
        // The sign-in-elsewhere prompt is the latest dialog and still showing after the guest
        // login.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(Screen.texts(prompt.getWindow().getDecorView()).contains(app.getString(R.string.dialog_login_other)));
    }

    /** The launcher logs the device in as a guest; then Home opens. */
    private void openHomeAsGuest() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the session token is one the server issued, so Home opens already logged in.
        await(() -> backend.server.tokens.containsKey(AppSession.INSTANCE.getUserToken()));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceHeartService.class),
                Robolectric.buildService(ServiceHeartService.class).create().get().onBind(null));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        // Empties the started-activity queue so tests only see intents started after Home opened.
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    /** Taps the drawer header, then the Facebook button of the login screen it opens. */
    private LoginActivity loginFromDrawer(String facebookToken) {
        // For a guest, the drawer header opens the login screen.
        openDrawer().findViewById(R.id.frame_homeDrawer_header).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Set before the click, which reads it as the Facebook account's token.
        LoginManager.setTestAccountToken(facebookToken);
        login.findViewById(R.id.linear_login_facebook).performClick();
        // The login goes through the server off the main thread, so the loop idles until the
        // screen finishes.
        await(login::isFinishing);
        return login;
    }

    private HomeActivity openDrawer() {
        ((DrawerLayout) home.get().findViewById(R.id.drawer_home)).openDrawer(GravityCompat.START, false);
        idle();
        return home.get();
    }
}
