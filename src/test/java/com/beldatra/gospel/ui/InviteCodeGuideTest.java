/*
 * Robolectric tests for redeeming an invite code on FillCodeActivity and for the guide on
 * GuideActivity, against the stub server of the Backend rule. They cover the flow from the
 * launcher as a new device, from Home's drawer as a logged-in user, and with refused input.
 * Robolectric does not start the next screen by itself, so each test pops the started intent from
 * the application's queue and builds that activity with it. Before each test the cached user is
 * cleared and Home's bindService is wired to a real heart-service binder. After a test that opened
 * Home, Home is destroyed and its observers on static state are dropped.
 */
package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.await;
import static com.beldatra.gospel.testing.Ui.dropHomeObservers;
import static com.beldatra.gospel.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.EditText;
import app.auth.HomeModel;
import app.dialog.AdWaitDialog;
import app.dialog.VersionUpDialog;
import app.notification.AppSession;
import app.payment.AppStateStore;
import app.payment.RewardAdPool;
import com.beldatra.gospel.R;
import com.beldatra.gospel.SplashActivity;
import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.beldatra.gospel.vo.UserInfo;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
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

/** Redeem an invite code (FillCodeActivity) and the how-to guide (GuideActivity). */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeGuideTest {
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that open Home; closeHome uses null here to skip the teardown.
     */
    private ActivityController<HomeActivity> home;

    /** The system's side of Home's bindService(ServiceHeartService). */
    @Before
    public void bindHeartService() {
        // Clears a user cached by an earlier test. Otherwise the await on userInfo in the drawer
        // test could pass before this test's Home has fetched anything.
        AppStateStore.userInfo.setValue(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceHeartService.class),
                Robolectric.buildService(ServiceHeartService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void newUserRedeemsAFriendsCode() {
        // A gift of 45 minutes per redeemed code, which the toast and the VIP increase below both
        // reflect.
        backend.server.inviteGift = 45;
        StubServer.User friend = backend.server.user(1, "friend-device");
        // the launcher logs the new device in and offers the code screen, with the skip hint
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStarted(FillCodeActivity.class);
        // Runs the heart service so that AppSession holds the server's gifts before the code
        // screen is built.
        startHeartService();
        FillCodeActivity screen = Robolectric.buildActivity(FillCodeActivity.class, next).setup().get();
        idle();
        assertTrue(screen.findViewById(R.id.tv_fillCode_skip).isShown());
        // The launcher logged this device in, so the test finds its server record by the app's own
        // device id.
        StubServer.User me = backend.server.user(1, AppSession.INSTANCE.getDeviceId());
        long vipBefore = me.vipTime;

        enter(screen, friend.inviteCode);
        awaitStarted(HomeActivity.class);
        assertEquals(app.getString(R.string.toast_fill_code, 45), ShadowToast.getTextOfLatestToast());
        assertEquals(friend.sn, me.inviterSn);
        // The gift is in minutes and vipTime is in seconds, so 45 minutes add 45 * 60 = 2700.
        assertEquals(vipBefore + 45 * 60, me.vipTime);
        assertEquals(1, friend.invitees.size());
    }

    @Test
    public void fromTheDrawerTheCachedUserIsUpdatedThenTheCodeShowsLocked() throws Exception {
        StubServer.User friend = backend.server.user(1, "friend-device");
        StubServer.User me = backend.login();
        home = HomeStatusTest.openHome(app);
        // The drawer path needs the fetched user in the app state before the code screen reads it.
        await(() -> AppStateStore.userInfo.getValue() != null);
        FillCodeActivity screen = Robolectric.buildActivity(FillCodeActivity.class, TaskCenterTest.fromDrawer(home.get(), 2)).setup().get();
        idle();
        // Opened from the drawer rather than the launcher, the screen hides the skip hint.
        assertFalse(screen.findViewById(R.id.tv_fillCode_skip).isShown());
        enter(screen, friend.inviteCode);
        Intent back = awaitStarted(HomeActivity.class);
        UserInfo cached = AppStateStore.userInfo.getValue();
        // The cached user now carries the friend's code as the one it wrote in, and keeps its own
        // invite code unchanged.
        assertEquals(friend.inviteCode, cached.getWrite_invite_code());
        assertEquals(me.inviteCode, cached.getInviteCode());
        // the system's part, as the manifest says: a single-task Home that runs gets the intent, else a new one starts
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, HomeActivity.class), 0);
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) home.newIntent(back);
        else Robolectric.buildActivity(HomeActivity.class, back).setup();
        // Home refreshes the user when it resumes; the code screen then shows the used code, locked
        refreshUser();
        // Built without an intent, the screen reads only the refreshed cached user.
        screen = Robolectric.buildActivity(FillCodeActivity.class).setup().get();
        idle();
        assertFalse(screen.findViewById(R.id.et_fillCode_code).isShown());
        assertFalse(screen.findViewById(R.id.tv_fillCode_fill).isShown());
        assertTrue(Screen.texts(screen).contains(friend.inviteCode));
    }

    @Test
    public void emptyShortAndUnknownCodesAreRefused() {
        StubServer.User me = backend.login();
        long vip = me.vipTime;
        FillCodeActivity screen = Robolectric.buildActivity(FillCodeActivity.class).setup().get();
        idle();
        // Two spaces count as empty and get the empty-code toast. The next input, three
        // characters, is refused for its length.
        enter(screen, "  ");
        assertEquals(app.getString(R.string.toast_fill_null), ShadowToast.getTextOfLatestToast());
        enter(screen, "AB3");
        assertEquals(app.getString(R.string.toast_fill_length), ShadowToast.getTextOfLatestToast());
        enter(screen, me.inviteCode);
        // The server refuses your own code and an unknown code, so those toasts arrive after a
        // fetch and are awaited.
        await(() -> "You cannot use your own invite code".equals(ShadowToast.getTextOfLatestToast()));
        enter(screen, "000000");
        await(() -> "This invite code does not exist".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code starts no screen and leaves the server record unchanged.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", me.inviterSn);
        assertEquals(vip, me.vipTime);
    }

    @Test
    public void newUserSkipsToHomeAndOpensTheGuideFromTheWelcomeDialog() {
        backend.server.inviteGift = 45;
        backend.server.adGift = 25;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStarted(FillCodeActivity.class);
        startHeartService();
        FillCodeActivity fill = Robolectric.buildActivity(FillCodeActivity.class, next).setup().get();
        // Skipping starts Home without redeeming anything.
        fill.findViewById(R.id.tv_fillCode_skip).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        idle();
        // The first VersionUpDialog still showing is the welcome; get() throws if there is none.
        Dialog welcome = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionUpDialog && d.isShowing()).findFirst().get();
        welcome.findViewById(R.id.tv_dialogUp_refresh).performClick();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, awaitStarted(GuideActivity.class)).setup().get();
        idle();
        List<String> texts = Screen.texts(guide);
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.guide_method_share, 45)));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.guide_method_ad, 25)));

        guide.findViewById(R.id.btn_guide_vip).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        guide.findViewById(R.id.btn_guide_share).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the ad button plays a loaded reward ad; its reward then waits for confirmation
        int loaded = RewardAdPool.adCache.size();
        guide.findViewById(R.id.btn_guide_ad).performClick();
        idle();
        assertTrue(loaded > 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdWaitDialog);
    }

    /** Home registers observers on the app's static state that outlive it: drop them with it. */
    @After
    public void closeHome() throws Exception {
        // Tests that never opened Home have nothing to close.
        if (home == null) return;
        home.pause().stop().destroy();
        dropHomeObservers();
    }

    /** The next screen started, skipping others (e.g. Home's battery settings prompt). */
    private Intent awaitStarted(Class<?> screen) {
        // A one-element array lets the lambda keep the intent it popped. Each poll pops one intent
        // and drops it unless its component is the wanted class, and implicit intents without a
        // component never match.
        Intent[] next = {null};
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && screen.getName().equals(next[0].getComponent() == null ? null : next[0].getComponent().getClassName()));
        return next[0];
    }

    /** What Home does on resume: fetch the user and keep it in the app state. */
    private void refreshUser() {
        boolean[] done = {false};
        new HomeModel().fetchUserInfo((user, code) -> {
            // Puts the fetched user into the app state, as Home does, so that the next code screen
            // sees the used code.
            AppStateStore.setUserInfo(user);
            done[0] = true;
            return Unit.INSTANCE;
        }, 102);
        await(() -> done[0]);
    }

    /** Creates the heartbeat service the launcher starts, as the system would; it fetches the start config (the gifts). */
    private void startHeartService() {
        Intent service;
        // Drains every started service and builds only the heart service; the others are dropped.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(ServiceHeartService.class.getName())) {
                Robolectric.buildService(ServiceHeartService.class, service).create();
            }
        }
        await(() -> AppSession.inviteGift == backend.server.inviteGift && AppSession.adVideoGift == backend.server.adGift);
    }

    private static void enter(FillCodeActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_fillCode_code)).setText(code);
        screen.findViewById(R.id.tv_fillCode_fill).performClick();
    }
}
