/*
 * Drives the VPN bypass choice end to end under Robolectric. Before each test, two user apps and
 * one system-flagged app go into the shadow package manager and the saved list is emptied. Each
 * test then opens the app list screen by tapping Home's drawer item and checks the row switches,
 * the all switch and the header count against VpnNoStore's saved package list. The last test also
 * connects the VPN, checking that the saved packages reach the tunnel builder and that the drawer
 * item is refused. The Home controller is built at most once per test, shared by the helpers and
 * torn down after it.
 */
package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.await;
import static com.beldatra.gospel.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CompoundButton;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.notification.VpnNoStore;
import com.beldatra.gospel.R;
import com.beldatra.gospel.SplashActivity;
import com.beldatra.gospel.core.MyVpnService;
import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.beldatra.gospel.testing.ShadowVpnBuilder;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/** Choose which apps bypass the VPN: the drawer's app list, vpn_no, and the tunnel at the next connect. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVpnBuilder.class, ShadowVpnBuilder.Protect.class})
public class AppBypassTest {
    // Package names as the saved list holds them; rows are found by their labels "Mail" and "Maps"
    // instead.
    private static final String MAIL = "org.example.mail", MAPS = "org.example.maps";
    // The stub server behind this rule issues the tokens that the splash login waits for.
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    // Null until openFromDrawer first runs, so tests that never open Home skip the teardown.
    private ActivityController<HomeActivity> home;

    @Before
    public void installApps() {
        // Two unflagged apps get rows, but the FLAG_SYSTEM one never does, so a fresh list has two
        // rows and a header count of 2.
        install(MAIL, "Mail", 0);
        install(MAPS, "Maps", 0);
        install("org.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        // the store outlives a test in this sandbox (blankj keeps it); each test starts with none saved
        VpnNoStore.saveVpnNo("[]");
    }

    @After
    public void closeHome() {
        // Walks Home through pause, stop and destroy in that order so its destroy callbacks run
        // before the next test.
        if (home != null) home.pause().stop().destroy();
    }

    @Test
    public void drawerListsTheAppsAndASwitchSavesAndRestoresTheBypass() {
        AppListActivity list = openFromDrawer();
        List<String> texts = Screen.texts(list);
        // The header is vpn_apps formatted with the number of apps still going through the VPN:
        // two apps, none saved, gives 2.
        assertTrue(texts.containsAll(Arrays.asList("Mail", "Maps", app.getString(R.string.vpn_apps, 2))));
        assertFalse(texts.contains("System"));
        // The all switch is checked only while no installed app is saved as bypassing.
        assertTrue(allSwitch(list).isChecked());

        // Unchecking Mail saves [MAIL]; the header drops to 1 and the all switch turns off, since
        // one app now bypasses.
        rowSwitch(list, "Mail").performClick();
        // Runs the work the click posted on the main looper before the store and screen are read.
        idle();
        assertEquals(Arrays.asList(MAIL), VpnNoStore.getVpnNoList());
        assertTrue(Screen.texts(list).contains(app.getString(R.string.vpn_apps, 1)));
        assertFalse(allSwitch(list).isChecked());

        // opened again, the list shows the saved choice
        list = openFromDrawer();
        assertFalse(rowSwitch(list, "Mail").isChecked());
        assertTrue(rowSwitch(list, "Maps").isChecked());
        // Checking Mail again removes it, so the list is empty and the header and all switch
        // return to their first state.
        rowSwitch(list, "Mail").performClick();
        idle();
        assertEquals(Arrays.asList(), VpnNoStore.getVpnNoList());
        assertTrue(Screen.texts(list).contains(app.getString(R.string.vpn_apps, 2)));
        assertTrue(allSwitch(list).isChecked());
    }

    @Test
    public void allSwitchDeselectsAndSelectsEveryApp() {
        AppListActivity list = openFromDrawer();
        // Turning the all switch off saves every listed app in row order, MAIL then MAPS, and
        // unchecks both rows, so the header reads 0.
        tap(allSwitch(list));
        assertEquals(Arrays.asList(MAIL, MAPS), VpnNoStore.getVpnNoList());
        assertFalse(rowSwitch(list, "Mail").isChecked());
        assertFalse(rowSwitch(list, "Maps").isChecked());
        assertTrue(Screen.texts(list).contains(app.getString(R.string.vpn_apps, 0)));

        tap(allSwitch(list));
        assertEquals(Arrays.asList(), VpnNoStore.getVpnNoList());
        assertTrue(rowSwitch(list, "Mail").isChecked());
        assertTrue(rowSwitch(list, "Maps").isChecked());
        assertTrue(Screen.texts(list).contains(app.getString(R.string.vpn_apps, 2)));
    }

    /** An app saved as bypassing has since been removed: select-all recounts the header though no row changes. */
    @Test
    public void allSwitchRecountsTheHeaderWhenNoRowChanges() {
        // Saves a package that install never added, so it has no row but still counts in the saved
        // list.
        VpnNoStore.saveVpnNo("[\"org.example.removed\"]");
        AppListActivity list = openFromDrawer();
        // Two rows and one saved entry give a header of 1, though both installed apps still use
        // the VPN.
        assertTrue(Screen.texts(list).contains(app.getString(R.string.vpn_apps, 1)));
        // Select-all clears the saved entry; the header must go back to 2 even though no row
        // switch flips.
        tap(allSwitch(list));
        assertEquals(Arrays.asList(), VpnNoStore.getVpnNoList());
        assertTrue(Screen.texts(list).contains(app.getString(R.string.vpn_apps, 2)));
    }

    @Test
    public void savedAppsBypassTheTunnelAndTheListIsRefusedWhileConnected() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Blocks until the splash login has a token on the stub server, so Home opens as a
        // logged-in guest.
        await(() -> !backend.server.tokens.isEmpty());
        rowSwitch(openFromDrawer(), "Maps").performClick();
        idle();

        // A null prepare result means VPN consent is already granted, so connecting goes straight
        // to starting the service.
        ShadowVpnService.setPrepareResult(null);
        home.get().startVpnConnect();
        // Robolectric only records the service start; awaitService takes that intent, which the
        // service is then built from.
        Intent start = awaitService(MyVpnService.class);
        ServiceController<MyVpnService> vpn = Robolectric.buildService(MyVpnService.class, start).create();
        try {
            // The builder must get the saved package followed by the app's own package; Mail, not
            // saved, is absent.
            assertEquals(Arrays.asList(MAPS, app.getPackageName()), ShadowVpnBuilder.last().disallowedApps);
            // while the VPN runs, the drawer item only tells the user to disconnect first
            drawerItem(R.string.home_app).performClick();
            assertEquals(app.getString(R.string.toast_vpn_app), ShadowToast.getTextOfLatestToast());
            // No AppListActivity intent was started, only the toast.
            assertNull(startedAppList());
        } finally {
            // In finally, so the tunnel stops even when an assertion above fails.
            vpn.get().stopVpn(false);
            // the interrupted tunnel thread stops the service too and may post the state from its own
            // thread: let it end, so that its post runs here and not lost when the next test resets the looper
            if (vpn.get().getReaderThread() != null) vpn.get().getReaderThread().join(5000);
            idle();
        }
    }

    // nonLocalizedLabel gives the label without a resource; flags decide whether the app counts as
    // a system app.
    private void install(String pkg, String label, int flags) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        p.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(p);
    }

    /** Opens Home (once) and taps its drawer item "Apps using VPN". */
    private AppListActivity openFromDrawer() {
        if (home == null) {
            // Home binds ServiceHeartService on setup, so a created service's binder is registered
            // for that component first.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceHeartService.class),
                    Robolectric.buildService(ServiceHeartService.class).create().get().onBind(null));
            home = Robolectric.buildActivity(HomeActivity.class).setup();
        }
        drawerItem(R.string.home_app).performClick();
        // Null means the drawer item started no app list; the assertion then fails here.
        Intent next = startedAppList();
        assertNotNull(next);
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class, next).setup().get();
        // Rows may bind only after background work, so this waits until both user apps have a row.
        await(() -> ((RecyclerView) list.findViewById(R.id.rv_appList)).getChildCount() == 2);
        return list;
    }

    private Intent startedAppList() {
        // Pops started intents until one targets AppListActivity; earlier ones are dropped so
        // later calls see no stale intents; null once the queue is empty.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(AppListActivity.class.getName())) return i;
        }
        return null;
    }

    private android.view.View drawerItem(int title) {
        ((DrawerLayout) home.get().findViewById(R.id.drawer_home)).openDrawer(GravityCompat.START, false);
        RecyclerView rv = home.get().findViewById(R.id.rv_homeDrawer);
        // RecyclerView has children only for laid-out positions, so scrolling toward position 5
        // and idling brings the later items in before the scan.
        rv.scrollToPosition(5);
        idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screen.texts(rv.getChildAt(i)).contains(app.getString(title))) return rv.getChildAt(i);
        }
        throw new AssertionError("no drawer item " + app.getString(title) + " in " + Screen.texts(rv));
    }

    private static CompoundButton rowSwitch(AppListActivity list, String label) {
        RecyclerView rv = list.findViewById(R.id.rv_appList);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Searches only the attached rows, returning the switch of the row whose texts include
            // the label.
            if (Screen.texts(rv.getChildAt(i)).contains(label)) return rv.getChildAt(i).findViewById(R.id.switch_itemAppList);
        }
        throw new AssertionError("no row " + label);
    }

    private static CompoundButton allSwitch(AppListActivity list) {
        return list.findViewById(R.id.switch_app);
    }

    /** A finger on the switch: pressed while it toggles, as a real tap is. */
    private static void tap(CompoundButton b) {
        b.setPressed(true);
        b.performClick();
        b.setPressed(false);
        // Runs what the toggle posted before the caller checks the store or rows.
        idle();
    }

    private Intent awaitService(Class<?> cls) {
        Intent[] found = {null};
        await(() -> {
            // Drains every started service on each poll and keeps the last one of the wanted
            // class; the await ends once one was found.
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
