/*
 * Tests picking a VPN region: Home's area row starts SwitchRegionActivity, whose list shows an
 * Auto row above the server's areas, and a pick either updates AppStateStore.nodeArea and Home's
 * label and closes the list, or is refused. openRegions drains earlier started activities, taps
 * the row, builds the screen it started and waits until the server's areas are in the adapter.
 * Picks are made by row position, so the tests rely on the server's area order. Teardown forgets
 * the app state and the connect info one test leaves behind.
 */
package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.await;
import static com.beldatra.gospel.testing.Ui.forgetAppState;
import static com.beldatra.gospel.ui.HomeStatusTest.clickRow;
import static com.beldatra.gospel.ui.HomeStatusTest.openHome;
import static com.beldatra.gospel.ui.HomeStatusTest.shownDialogs;
import static com.beldatra.gospel.ui.HomeStatusTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.binding.HomeBinding;
import app.binding.ListRefreshBindingBase;
import app.dialog.VersionUpDialog;
import app.notification.AppSession;
import app.payment.AppStateStore;
import com.beldatra.gospel.R;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.beldatra.gospel.vo.VPNNodeAreaBean;
import com.beldatra.gospel.widget.SwitchView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Pick a region (issue 9): from Home's area row through SwitchRegionActivity to the next node request. */
@RunWith(RobolectricTestRunner.class)
public class SwitchRegionTest {
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetHome() throws Exception {
        // Clears app state that outlives the activities, so the next test starts with none.
        forgetAppState();
        AppSession.vpnOpenInfo = null;   // the connect one test starts
    }

    /** Taps Home's area row and opens the screen it starts. */
    SwitchRegionActivity openRegions(HomeActivity home) {
        // Drains earlier intents so the next read is the one the row tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        ((HomeBinding) home.binding).linearHomeTime.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SwitchRegionActivity.class.getName(), next.getComponent().getClassName());
        SwitchRegionActivity regions = Robolectric.buildActivity(SwitchRegionActivity.class, next).setup().get();
        // More than one item means the server's areas arrived behind the Auto row.
        await(() -> regions.getAdapter().getItemCount() > 1);
        // A short idle lets the rows bind before a test clicks them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return regions;
    }

    @Test
    public void listsAreasAutoFirstAndPickReachesHomeAndNextNodeRequest() {
        backend.login();
        HomeActivity home = openHome(app).get();
        SwitchRegionActivity regions = openRegions(home);
        List<String> shown = Screen.texts(regions);
        // Cut from "Auto" on, so texts above the list are ignored; each area shows its name and
        // latency.
        assertEquals(List.of("Auto", "Fastest server", "Free", "120ms", "United States", "60ms", "Japan", "80ms", "Germany", "95ms"),
                shown.subList(shown.indexOf("Auto"), shown.size()));
        // pull to refresh asks the server again
        backend.server.areas.removeIf(a -> a.id.equals("de"));
        ((ListRefreshBindingBase) regions.binding).refreshLayout.autoRefresh();
        // Two seconds let the refresh animation start its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> regions.getAdapter().getItemCount() == 4);
        // a VIP picks Japan
        clickRow(((ListRefreshBindingBase) regions.binding).recyclerView, 3);
        assertEquals("Region changed to Japan", ShadowToast.getTextOfLatestToast());
        assertTrue(regions.isFinishing());
        // Idling delivers the new area to Home's observer before its label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Region: Japan", ((HomeBinding) home.binding).tvHomeName.getText().toString());
        // the next connect asks for Japan's nodes
        SwitchView go = ((HomeBinding) home.binding).imgHomeBg;
        // SwitchView is driven by touch events, so a down and an up 10 ms later at its centre
        // stand for a tap.
        long t = SystemClock.uptimeMillis();
        go.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, go.getWidth() / 2f, go.getHeight() / 2f, 0));
        go.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, go.getWidth() / 2f, go.getHeight() / 2f, 0));
        // The connect opens one session on the node, whose area is then read.
        await(() -> backend.server.node().sessions.size() == 1);
        assertEquals("jp", backend.server.node().sessions.values().iterator().next().area);
    }

    @Test
    public void nonVipGetsRenewDialogThatOpensSubscription() {
        // A VIP time one second in the past makes this user non-VIP; it is set before login.
        backend.server.user(1, AppSession.INSTANCE.getDeviceId()).vipTime = StubServer.now() - 1;
        backend.login();
        SwitchRegionActivity regions = openRegions(openHome(app).get());
        clickRow(((ListRefreshBindingBase) regions.binding).recyclerView, 3);
        // The last dialog shown is the one the row tap opened.
        VersionUpDialog renew = shownDialogs().get(shownDialogs().size() - 1);
        View root = renew.getWindow().getDecorView();
        assertEquals(regions.getString(R.string.dialog_renew), text(root, R.id.tv_dialogUp_content));
        // Drained so the next read is what the dialog's button starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        root.findViewById(R.id.tv_dialogUp_btn).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The refused pick leaves the area at Auto and the list open.
        assertEquals("auto", AppStateStore.nodeArea.getValue().id);
        assertFalse(regions.isFinishing());
    }

    @Test
    public void regionChangeRefusedWhileVpnRuns() {
        backend.login();
        HomeActivity home = openHome(app).get();
        SwitchRegionActivity regions = openRegions(home);
        // the VPN comes up while the list is open
        AppStateStore.setVpnConnected(true);
        // Row 2 is United States.
        clickRow(((ListRefreshBindingBase) regions.binding).recyclerView, 2);
        assertEquals(regions.getString(R.string.toast_vpn_node), ShadowToast.getTextOfLatestToast());
        assertFalse(regions.isFinishing());
        VPNNodeAreaBean area = AppStateStore.nodeArea.getValue();
        assertEquals("auto", area.id);
        // and Home's row no longer opens the list
        ShadowToast.reset();
        ((HomeBinding) home.binding).linearHomeTime.performClick();
        assertEquals(regions.getString(R.string.toast_vpn_node), ShadowToast.getTextOfLatestToast());
        // Null proves the row started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Auto is picked again while the region picked before lies out of view, its row not bound yet. */
    @Test
    public void autoIsPickedWhileThePickedRegionIsOutOfView() {
        // Copies of the first three areas are put in front four times: 12 plus the original 4
        // gives 16 areas with Germany last, 17 rows with Auto.
        List<StubServer.Area> others = new ArrayList<>(backend.server.areas.subList(0, 3));   // Free, United States, Japan
        for (int i = 0; i < 4; i++) backend.server.areas.addAll(0, others);                    // Germany last, far down
        backend.login();
        HomeActivity home = openHome(app).get();
        SwitchRegionActivity regions = openRegions(home);
        // The last row, index 16, is Germany.
        clickRow(((ListRefreshBindingBase) regions.binding).recyclerView, regions.getAdapter().getItemCount() - 1);
        assertEquals("de", AppStateStore.nodeArea.getValue().id);
        // opened again, the list shows its top: Germany's row is not bound
        regions = openRegions(home);
        clickRow(((ListRefreshBindingBase) regions.binding).recyclerView, 0);
        assertEquals("auto", AppStateStore.nodeArea.getValue().id);
        assertTrue(regions.isFinishing());
    }
}
