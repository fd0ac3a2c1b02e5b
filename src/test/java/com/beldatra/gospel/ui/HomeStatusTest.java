/*
 * Robolectric tests that open HomeActivity against the stub server held by the Backend rule and
 * check what Home shows and starts: the VIP expiry, the drawer header and rows, the welcome and
 * update dialogs, the banner's click events and the battery-optimisation request. A test logs in
 * through the rule, then opens Home with openHome. openHome first gives Home's bindService a real
 * ServiceHeartService binder, then runs the main looper so that work posted during setup has
 * finished. Assertions read views, the dialogs that are still showing, and the application's queue
 * of started intents, which each read pops. Two tests call DialogFactory and HomeModel directly,
 * and one calls ServiceHeartService's lifecycle methods to count queued handler messages.
 */
package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.await;
import static com.beldatra.gospel.testing.Ui.forgetAppState;
import static com.beldatra.gospel.testing.Ui.queued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.HomeModel;
import app.binding.HomeBinding;
import app.dialog.DialogFactory;
import app.dialog.VersionUpDialog;
import app.payment.AppStateStore;
import com.appsflyer.AppsFlyerLib;
import com.beldatra.gospel.R;
import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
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

/** Home's status jobs (issue 8): VIP expiry, drawer, welcome, update check, banner, battery prompt, analytics. */
@RunWith(RobolectricTestRunner.class)
public class HomeStatusTest {
    /**
     * Each test gets its own stub server through this rule, as backend.server. Tests change it
     * before opening Home, and login returns that server's record of the user.
     */
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The Home that is open now, or null before the first openHome() call. The instance openHome
     * keeps it so that it can close that Home before opening the next one.
     */
    private ActivityController<HomeActivity> controller;

    /** Opens Home (closing the one before). */
    HomeActivity openHome() {
        // Runs the previous Home through pause, stop and destroy, in the system's order, so that
        // only one Home is live. For example, the second login in
        // newUserGetsWelcomeWithExpiryReturningUserDoesNot sees only the new Home.
        if (controller != null) controller.pause().stop().destroy();
        controller = openHome(app);
        return controller.get();
    }

    /** Opens Home, with the system's side of its bindService(ServiceHeartService). */
    static ActivityController<HomeActivity> openHome(Application app) {
        // Registers the binder of a freshly created ServiceHeartService for this component. Home's
        // bindService call then connects to a real service binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceHeartService.class),
                Robolectric.buildService(ServiceHeartService.class).create().get().onBind(new Intent()));
        // setup() drives the activity through create, start, resume and visible in one call.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs everything queued on the main looper so that posts made while Home started have
        // already run when the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * ShadowDialog remembers every dialog ever shown, including dismissed ones. This helper keeps
     * only the VersionUpDialogs still on screen, and returns an empty list when there are none.
     */
    static List<VersionUpDialog> shownDialogs() {
        List<VersionUpDialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof VersionUpDialog && d.isShowing()) out.add((VersionUpDialog) d);
        return out;
    }

    /**
     * Casts to TextView, so an id that belongs to another view type throws ClassCastException. An
     * id that is missing under root throws NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** App state is static and outlives a test: drop the observers this test's Home left on it, and its values, as a new process has none. */
    @After
    public void forgetHomes() throws Exception {
        forgetAppState();
    }

    @Test
    public void homeShowsServerVipExpiryDrawerHeaderAndBatteryPrompt() {
        // The returned record is the server's own object, so fields read from it later (vipTime,
        // sn) match what the server sends.
        StubServer.User user = backend.login();
        backend.server.creditVip(user, 3 * 86400);   // changed on the server after login: Home must ask /index/get.json
        HomeActivity home = openHome();
        HomeBinding b = (HomeBinding) home.binding;
        // vipTime is in seconds, and 1000L turns it into milliseconds in long arithmetic; for
        // example, 86400 becomes 86400000 ms. The pattern must match Home's display format exactly
        // for equals to pass.
        String expiry = new SimpleDateFormat("MMMM d,yyyy HH:mm", Locale.getDefault()).format(new Date(user.vipTime * 1000L));
        // The expiry arrives from a server fetch after Home opens, so the test polls until the
        // view shows it.
        await(() -> expiry.equals(b.tvHomeVpnTime.getText().toString()));
        await(() -> Screen.texts(home).contains(home.getString(R.string.home_vip_active)));
        // the drawer header: the user's id from /user/get.json, a guest's "LOG IN", the app version
        View drawer = b.drawerLayout;
        // The id comes from its own fetch, so the test waits for it before reading the other
        // header texts that it checks alongside.
        await(() -> ("ID: " + user.sn).equals(text(drawer, R.id.tv_homeDrawer_id)));
        assertTrue(Screen.texts(home).contains("Region: Auto"));
        List<String> drawerTexts = new ArrayList<>();
        // Collects id, login and version in a fixed order so that a single assertEquals on
        // List.toString, which gives "[a, b, c]", checks all three.
        for (int id : new int[] {R.id.tv_homeDrawer_id, R.id.tv_homeDrawer_login, R.id.tv_homeDrawer_version}) drawerTexts.add(text(drawer, id));
        assertEquals("[ID: " + user.sn + ", LOG IN, Version 1.0.0]", drawerTexts.toString());
        // a guest is offered login, not logout
        assertEquals(View.GONE, drawer.findViewById(R.id.img_homeDrawer_exit).getVisibility());
        // first screen asked of the system: the battery-optimisation exemption for this package
        Intent battery = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), battery.getData());
    }

    @Test
    public void newUserGetsWelcomeWithExpiryReturningUserDoesNot() {
        StubServer.User user = backend.login();
        HomeActivity home = openHome();
        List<VersionUpDialog> dialogs = shownDialogs();
        assertEquals(1, dialogs.size());    // the welcome, and no update dialog: the server has this version
        // Joining date and time with "-" and then splitting gives when[0] as the date and when[1]
        // as the time. The string resource takes the time first.
        String[] when = new SimpleDateFormat("MMMM d,yyyy-HH:mm", Locale.getDefault()).format(new Date(user.vipTime * 1000L)).split("-");
        View root = dialogs.get(0).getWindow().getDecorView();
        assertEquals(home.getString(R.string.dialog_new_user, when[1], when[0]), text(root, R.id.tv_dialogUp_content));
        assertEquals("Connect", text(root, R.id.tv_dialogUp_btn));
        // "Get more time" opens the guide
        root.findViewById(R.id.tv_dialogUp_refresh).performClick();
        // The click both dismisses the welcome and starts the guide.
        assertFalse(dialogs.get(0).isShowing());
        assertNextStarted(GuideActivity.class);

        // Forgets the first Home's dialogs so that shownDialogs() below sees only those of the
        // second Home.
        ShadowDialog.reset();
        // Logging in again in the same test is how this test makes a returning user. openHome()
        // then closes the first Home before opening a new one.
        backend.login();
        openHome();
        assertTrue(shownDialogs().isEmpty());
    }

    /**
     * Pops and skips started intents that have no component, such as the implicit battery-settings
     * action, and checks the first explicit one. It fails with "nothing started" when the queue
     * runs out, and the skipped intents are consumed.
     */
    void assertNextStarted(Class<?> cls) {
        Intent next;
        do next = shadowOf(app).getNextStartedActivity(); while (next != null && next.getComponent() == null);
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsUpdateDialogForcedHidesCloseButtonOpensStore() {
        backend.server.latestVersion = "1.2.0";
        backend.server.minVersion = "1.1.0";   // this app (1.0.0) is below it: forced
        backend.login();
        HomeActivity home = openHome();
        VersionUpDialog update = null;
        // The welcome may show as well, so the test picks the update dialog out by its tip. It
        // stays null if no update dialog is showing.
        for (VersionUpDialog d : shownDialogs()) if ("New version".equals(d.config.tip)) update = d;
        assertNotNull(update);
        View root = update.getWindow().getDecorView();
        assertEquals("1.2.0", text(root, R.id.tv_dialogUp_version));
        assertEquals(backend.server.versionDesc, text(root, R.id.tv_dialogUp_content));
        // Because the dialog is forced, the user has no close button and cannot get past it.
        assertEquals(View.GONE, root.findViewById(R.id.img_dialogUp_close).getVisibility());
        // the store app is there: the button opens this app's page in it
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())).setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Makes the package manager resolve the store intent to an activity of the store package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        // Drains everything started so far, such as the battery prompt, so that the next pop is
        // the intent from the button's click.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        root.findViewById(R.id.tv_dialogUp_btn).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(market.getData(), opened.getData());
        assertEquals("com.android.vending", opened.getPackage());
    }

    /**
     * Scrolls the row into place and lets the looper lay it out. findViewHolderForAdapterPosition
     * returns null for a row that is not laid out, and the click would then throw.
     */
    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        backend.login();
        HomeActivity home = openHome();
        HomeBinding b = (HomeBinding) home.binding;
        b.drawerLayout.openDrawer(GravityCompat.START);
        // Gives the drawer's opening and its list's layout a second of looper time before any row
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = b.drawerLayout.findViewById(R.id.rv_homeDrawer);
        // Empties the started-intent queue so that each later pop belongs to the click just made.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        clickRow(list, 0);
        assertNextStarted(ShareActivity.class);
        // terms: the in-app web page with the agreement
        clickRow(list, 4);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(home.getString(R.string.service_agreement), web.getStringExtra("Web_URL"));
        // the bypass list is refused while the VPN runs
        AppStateStore.setVpnConnected(true);
        clickRow(list, 5);
        assertEquals(home.getString(R.string.toast_vpn_app), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // the drawer's version check: this version is the server's latest, so no dialog but a tip
        b.drawerLayout.findViewById(R.id.img_homeDrawer_close).performClick();
        // The version check is a server fetch, so the test waits for its toast.
        await(() -> home.getString(R.string.toast_version).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shownDialogs().stream().noneMatch(d -> "New version".equals(d.config.tip)));
    }

    @Test
    public void bannerShowsAndItsTapOpensLinkAndReachesAnalyticsProviders() {
        backend.login();
        HomeActivity home = openHome();
        View banner = ((HomeBinding) home.binding).imgHomeAd;
        // The banner becomes visible only after the poster data has loaded.
        await(() -> banner.getVisibility() == View.VISIBLE);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // Records the event counts before the click so that subList below looks only at events
        // logged after it.
        int flyer = AppsFlyerLib.trackedEvents().size(), firebase = FirebaseAnalytics.loggedEvents().size();
        banner.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link is the server's base URL joined with the poster entry at index 2.
        assertEquals(backend.server.baseUrl() + backend.server.posters.get(2), web.getStringExtra("Web_URL"));
        // the event reaches both registered providers (App registers them at start)
        assertTrue(AppsFlyerLib.trackedEvents().subList(flyer, AppsFlyerLib.trackedEvents().size()).stream()
                .anyMatch(e -> e.getKey().equals("homeBannerClick")));
        assertTrue(FirebaseAnalytics.loggedEvents().subList(firebase, FirebaseAnalytics.loggedEvents().size()).stream()
                .anyMatch(e -> e.getKey().equals("homeBannerClick")));
    }

    /** Home's, the ad's and the login's dialogs rest on the builders: they pass on given tips and each callback. */
    @Test
    public void dialogBuildersShowGivenTipsAndRunEachCallback() {
        // A plain Activity is enough as the dialogs' host, so no Home or server is needed here.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ran = new ArrayList<>();
        VersionUpDialog text = DialogFactory.buildVersionUpWithText(DialogFactory.INSTANCE, screen, R.mipmap.tip, "Tip", "Sub tip",
                "Content", "OK", "", "", 0, 0, 0, true, false, false, true, null, null,
                v -> { ran.add("close"); return Unit.INSTANCE; }, null, 1792);
        text.show();
        assertEquals("Tip", text(text.getWindow().getDecorView(), R.id.tv_dialogUp_title));
        assertEquals("Sub tip", text(text.getWindow().getDecorView(), R.id.tv_dialogUp_version));
        // Only the close callback was given to this dialog, so this click adds the first "close".
        text.findViewById(R.id.img_dialogUp_close).performClick();
        VersionUpDialog res = DialogFactory.buildVersionUpWithRes(DialogFactory.INSTANCE, screen, R.mipmap.tip, 0, 0,
                R.string.dialog_ad_retry, R.string.btn_ad_again, R.string.btn_ad, 0, 0, 0, R.color.color_white, true, true, false, true,
                null, v -> { ran.add("sub"); return Unit.INSTANCE; }, v -> { ran.add("close"); return Unit.INSTANCE; }, null, 0);
        res.show();
        res.findViewById(R.id.tv_dialogUp_subBtn).performClick();
        res.findViewById(R.id.img_dialogUp_close).performClick();
        // The order and count show that each callback ran once, in click order, and that the res
        // builder wired both of its callbacks.
        assertEquals(List.of("close", "sub", "close"), ran);
    }

    /** Home data asked for with the caller's own error handler: a refused fetch reaches that handler. */
    @Test
    public void refusedHomeDataReachesTheCallersErrorHandler() {
        backend.login();
        backend.server.tokens.clear();   // the home fetch is refused
        // A one-element array, so that the lambda can write a result the test can read.
        int[] failed = {0};
        // 7 is the request value handed back to the handler as req, which casts it to Integer.
        // Seeing 7 proves the refusal reached this caller's own handler.
        HomeModel.loadHomeDataDefault(new HomeModel(), (data, req) -> Unit.INSTANCE, 7, (error, req) -> {
            failed[0] = (Integer) req;
            return Unit.INSTANCE;
        }, 0);
        await(() -> failed[0] == 7);
    }

    /** The heart loops: a second start with isRetry leaves each loop queued once, and they end with the service. */
    @Test
    public void heartLoopsQueueOnceAndEndWithTheService() {
        // the system's calls, without the looper run that Robolectric's controller adds after each
        ServiceHeartService heart = Robolectric.buildService(ServiceHeartService.class).create().get();
        Intent retry = new Intent(app, ServiceHeartService.class).putExtra("isRetry", true);
        // Two starts with distinct start ids, both flagged as retries, like repeated starts from
        // the system.
        heart.onStartCommand(retry, 0, 1);
        heart.onStartCommand(retry, 0, 2);
        // Counts the HeartHandler messages with what 1002 that are still queued. One of each,
        // after two starts, shows the second start did not queue a duplicate.
        assertEquals(1, queued(ServiceHeartService.HeartHandler.class, 1002));
        assertEquals(1, queued(ServiceHeartService.HeartHandler.class, 1003));
        heart.onDestroy();
        // After onDestroy, neither message may remain queued, so both loops stop with the service.
        assertEquals(0, queued(ServiceHeartService.HeartHandler.class, 1002) + queued(ServiceHeartService.HeartHandler.class, 1003));
    }
}
