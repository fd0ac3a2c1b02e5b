package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.await;
import static com.beldatra.gospel.testing.Ui.awaitDialog;
import static com.beldatra.gospel.testing.Ui.clickText;
import static com.beldatra.gospel.testing.Ui.dropHomeObservers;
import static com.beldatra.gospel.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.binding.HomeBinding;
import app.dialog.AdWaitDialog;
import app.notification.AppSession;
import app.notification.DateUtils;
import app.notification.VpnNoStore;
import app.payment.RewardAdPool;
import com.beldatra.gospel.R;
import com.beldatra.gospel.SplashActivity;
import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.beldatra.gospel.widget.SwitchView;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;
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

/** Watch a reward ad for VIP time, from Home's ad dialog, through the ads stand-in and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer.User user;
    private ActivityController<HomeActivity> home;

    /** A returning user whose VIP time has run out opens the app: the launcher logs in and preloads the ads. */
    @Before
    public void launchToHome() {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceHeartService.class),
                Robolectric.buildService(ServiceHeartService.class).create().get().onBind(new Intent()));
        backend.server.adGift = 25;
        backend.server.posters.clear();   // no splash ad on the way
        // utilcode keeps the prefs of an earlier test's app (login kind, splash ad): start from none
        VpnNoStore.getSpUtils().clear();
        SPUtils.getInstance("", 0).clear();
        user = backend.server.user(1, AppSession.INSTANCE.getDeviceId());
        user.fresh = false;
        user.vipTime = StubServer.now() - 1;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = {null};
        // (an earlier test's late answers may start screens of their own: look for Home among the started ones)
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null
                && HomeActivity.class.getName().equals(next[0].getComponent().getClassName()));
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(ServiceHeartService.class.getName())) {
                Robolectric.buildService(ServiceHeartService.class, service).create();
            }
        }
        await(() -> RewardAdPool.adCache.size() == RewardAdPool.poolSize && AppSession.adVideoGift == 25);
        home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        await(() -> !AppSession.INSTANCE.isVip());
    }

    @Test
    public void watchedAdAddsTheServersMinutesToTheVipTime() {
        long before = user.vipTime;
        watchAdFromTheAdDialog();
        String award = app.getString(R.string.toast_ad_award, 25, "minutes");
        await(() -> award.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Math.max(before, StubServer.now()) + 25 * 60, user.vipTime, 2);
        assertTrue(Screen.texts(home.get()).contains(DateUtils.formatTime(user.vipTime * 1000L)));
        assertTrue(AppSession.INSTANCE.isVip());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the wait dialog is gone
        // the pool was topped up again
        await(() -> RewardAdPool.adCache.size() == RewardAdPool.poolSize);
    }

    @Test
    public void adClosedBeforeItsRewardOffersToTryAgain() {
        RewardedAd.setTestClosedEarly(true);
        try {
            watchAdFromTheAdDialog();
            awaitDialog(app.getString(R.string.dialog_ad_retry)).dismiss();
            assertFalse(user.vipTime > StubServer.now());
            // closed, collected (Robolectric keeps each shown dialog; a device does not), and offered again
            ShadowDialog.reset();
            System.gc();
            watchAdFromTheAdDialog();
            Dialog retry = awaitDialog(app.getString(R.string.dialog_ad_retry));
            RewardedAd.setTestClosedEarly(false);
            assertTrue(clickText(retry.getWindow().getDecorView(), app.getString(R.string.btn_ad_again)));
        } finally {
            RewardedAd.setTestClosedEarly(false);
        }
        String award = app.getString(R.string.toast_ad_award, 25, "minutes");
        await(() -> award.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.vipTime > StubServer.now());
    }

    @Test
    public void emptyPoolShowsTheToastAndLoadsMore() {
        RewardAdPool.adCache.clear();
        watchAdFromTheAdDialog();
        assertEquals(app.getString(R.string.toast_no_ad), ShadowToast.getTextOfLatestToast());
        await(() -> RewardAdPool.adCache.size() == RewardAdPool.poolSize);
        assertFalse(user.vipTime > StubServer.now());
    }

    @Test
    public void unconfirmedRewardLeavesTheWaitDialogToCheckAgain() {
        backend.server.tokens.clear();   // the home fetch that confirms the reward is refused
        watchAdFromTheAdDialog();
        await(() -> ShadowDialog.getLatestDialog() instanceof AdWaitDialog && !((AdWaitDialog) ShadowDialog.getLatestDialog()).waiting);
        AdWaitDialog wait = (AdWaitDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertTrue(user.vipTime > StubServer.now());   // credited on the server all the same
        // the app signs in again by itself; checking again confirms the reward
        await(() -> backend.server.tokens.containsKey(AppSession.INSTANCE.getUserToken()));
        wait.findViewById(R.id.tv_dialogAd_refresh).performClick();
        String award = app.getString(R.string.toast_ad_award, 25, "minutes");
        await(() -> award.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wait.isShowing());
    }

    /** GO while not VIP shows the ad dialog; its "watch ad" button plays a reward ad. */
    private void watchAdFromTheAdDialog() {
        SwitchView button = ((HomeBinding) home.get().binding).imgHomeBg;
        float x = button.getWidth() / 2f, y = button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        Dialog dialog = awaitDialog(app.getString(R.string.dialog_ad, 25, "minutes"));
        assertTrue(clickText(dialog.getWindow().getDecorView(), app.getString(R.string.btn_ad)));
        idle();
    }

    /** Home registers observers on the app's static state that outlive it: drop them with it. */
    @After
    public void closeHome() throws Exception {
        home.pause().stop().destroy();
        dropHomeObservers();
    }
}
