/*
 * Drives the invite-and-share screen under Robolectric against a local backend. Setup logs a
 * device user in, builds Home, taps the drawer's freebies item and builds ShareActivity from the
 * intent Home started, then waits until the user's invite link is on screen. Each test taps one
 * control and checks what reaches the server's user record (task states, VIP seconds) or the
 * system (clipboard, toasts, started intents, a written file). Static state that outlives a test
 * is cleared in setup and teardown. The started helper reads Robolectric's queue of started
 * activities until one matches.
 */
package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.await;
import static com.beldatra.gospel.testing.Ui.clickText;
import static com.beldatra.gospel.testing.Ui.dropHomeObservers;
import static com.beldatra.gospel.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import app.notification.VpnNoStore;
import app.payment.AppStateStore;
import com.beldatra.gospel.R;
import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.facebook.share.widget.ShareDialog;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Share to earn from Home's drawer: the invite card, copy, Facebook, Twitter, more, and the invited list. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The rule supplies the server the app talks to; login returns the user record whose fields
     * the tests set and read back.
     */
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer.User user;
    /**
     * Kept so that teardown can take Home through pause, stop and destroy.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Set in setup; cardShowsTheServersCodeAndCopiesIt replaces it with a fresh screen.
     */
    private ShareActivity share;

    /** A device login, Home, and the drawer's share item. */
    @Before
    public void openShareFromTheDrawer() throws Exception {
        // library caches that outlive a test's app: utilcode's prefs, FileProvider's roots (an earlier test's files dir)
        VpnNoStore.getSpUtils().clear();
        // sCache is a private static map, so it is read by reflection with a null instance;
        // clearing it makes FileProvider resolve its roots again for this test's app.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Robolectric only connects a bindService to ServiceHeartService if a binder is registered
        // first; that binder comes from a service built, created and bound here by hand.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceHeartService.class),
                Robolectric.buildService(ServiceHeartService.class).create().get().onBind(new Intent()));
        // Must run before Home is built, so that Home's first requests find a logged-in device.
        user = backend.login();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until Home has put the user's info into AppStateStore before any tap.
        await(() -> AppStateStore.userInfo.getValue() != null);
        clickText(home.get().getWindow().getDecorView(), app.getString(R.string.home_freebies));
        // Home may start other screens first; started skips them and returns the ShareActivity
        // intent.
        Intent next = started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(ShareActivity.class.getName()));
        share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        // Ready once the share text is loaded and the link, the server's base URL followed by
        // "invite.html?code=" and the user's code, is shown.
        await(() -> share.shareText != null && Screen.texts(share).contains(backend.server.baseUrl() + "invite.html?code=" + user.inviteCode));
    }

    @Test
    public void cardShowsTheServersCodeAndCopiesIt() {
        // Set before the screen is rebuilt so the new screen reads it; waiting for "45" proves the
        // fresh answer arrived.
        backend.server.inviteGift = 45;
        // One invitee, so the invited count shows "1".
        user.invitees.add(new Object[]{"654321", StubServer.now()});
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        await(() -> Screen.texts(share).contains("45"));
        List<String> texts = Screen.texts(share);
        // The message is the whole text list, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of(user.inviteCode, "1", app.getString(R.string.share_hours_unit))));
        share.findViewById(R.id.tv_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the invite code on the primary clip, nothing around it.
        assertEquals(user.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.toast_copy), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookShareReportsItsTaskAndCreditsTime() {
        long before = user.vipTime;
        // With a post id set the share dialog is expected to succeed; the finally clears it so the
        // later click and later tests see a cancel.
        ShareDialog.setTestPostId("post-1");
        try {
            share.findViewById(R.id.btn_share_fc).performClick();
            // State 2 for the "facebook" task marks it reported.
            await(() -> user.taskState.getOrDefault("facebook", 0) == 2);
        } finally {
            ShareDialog.setTestPostId(null);
        }
        // The credit is shareGift minutes in seconds: a gift of 40 adds 40 × 60 = 2400.
        assertEquals(before + backend.server.shareGift * 60L, user.vipTime);
        // cancelled in Facebook: no report
        share.findViewById(R.id.btn_share_fc).performClick();
        // Idling lets any report run before the unchanged VIP time is checked.
        idle();
        assertEquals(before + backend.server.shareGift * 60L, user.vipTime);
    }

    @Test
    public void twitterComposesTheShareTextAndReportsItsTask() {
        share.findViewById(R.id.btn_share_tw).performClick();
        // The composer is opened through an ACTION_SEND intent.
        Intent tweet = started(i -> Intent.ACTION_SEND.equals(i.getAction()));
        // startsWith, as the tweet may carry more after the server's share text.
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).startsWith(share.shareText.getContent()));
        await(() -> user.taskState.getOrDefault("twitter", 0) == 2);
        // the composer's broadcasts: a cancel reports nothing, an upload reports the task
        user.taskState.clear();
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL").setPackage(app.getPackageName()));
        idle();
        // The cast unboxes the Integer so assertEquals compares numbers.
        assertEquals(0, (int) user.taskState.getOrDefault("twitter", 0));
        long before = user.vipTime;
        app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS").setPackage(app.getPackageName()));
        await(() -> user.taskState.getOrDefault("twitter", 0) == 2);
        assertEquals(before + backend.server.shareGift * 60L, user.vipTime);
    }

    @Test
    public void moreSharesAScreenshotOfTheCard() {
        share.findViewById(R.id.btn_share_more).performClick();
        // The screenshot is offered through a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = started(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must match the file checked next in the external downloads directory.
        assertEquals("content://com.beldatra.gospel.fileprovider/download/share.jpg", uri.toString());
        File jpg = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "share.jpg");
        assertTrue(jpg.length() > 0);
    }

    @Test
    public void invitedCountOpensTheListOfInvitedUsers() {
        // One invitee a day old (86400 s earlier), one from now.
        user.invitees.add(new Object[]{"111111", StubServer.now() - 86400});
        user.invitees.add(new Object[]{"222222", StubServer.now()});
        share.findViewById(R.id.constraint_time).performClick();
        Intent next = started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(InvitedActivity.class.getName()));
        InvitedActivity invited = Robolectric.buildActivity(InvitedActivity.class, next).setup().get();
        // Waiting for the newest row, then checking the older one, proves both came in one list.
        await(() -> Screen.texts(invited).contains("222222"));
        assertTrue(Screen.texts(invited).toString(), Screen.texts(invited).contains("111111"));
    }

    /** Home registers observers on the app's static state that outlive it: drop them with it. */
    @After
    public void closeHome() throws Exception {
        // Home's full lifecycle is run down before its static observers are dropped.
        home.pause().stop().destroy();
        dropHomeObservers();
    }

    /** The started activity that matches (an earlier test's late answers may start screens of their own). */
    private Intent started(Predicate<Intent> which) {
        // Each call consumes an intent from the queue; intents that do not match are discarded,
        // and an empty queue fails the test.
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            if (which.test(i)) return i;
        }
        throw new AssertionError("not started");
    }
}
