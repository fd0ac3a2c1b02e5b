/*
 * Tests buying VIP time on SubscriptionActivity under Robolectric, with the billing client's test
 * store seeded with three products and a local backend that records orders and VIP seconds. A test
 * opens the plan grid, from Home's drawer or directly, waits for three plans, picks one, taps pay
 * and checks the toast, the user's VIP time on the server, the order's token and status, and
 * whether the store purchase was consumed. Setup resets the store, clears BillingManager's static
 * listener and registers ServiceHeartService's binder; teardown destroys Home only when a test
 * built one. The sku and purchase helpers build the billing library's objects from JSON strings.
 */
package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.await;
import static com.beldatra.gospel.testing.Ui.dropHomeObservers;
import static com.beldatra.gospel.testing.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.HomeBinding;
import app.binding.SubscriptionBindingBase;
import app.dialog.PayWaitDialog;
import app.payment.AppStateStore;
import app.payment.BillingConnectionListener;
import app.payment.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.beldatra.gospel.R;
import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Arrays;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Buy a subscription (SubscriptionActivity with the billing stand-in) and restore purchases on Home's resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class SubscriptionPurchaseTest {
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer.User user;
    /**
     * Stays null unless a test builds Home; closeHome checks this.
     */
    private ActivityController<HomeActivity> home;
    /**
     * A field because anUnconsumedPurchaseIsOwnedUntilHomeRestoresIt launches a billing flow for
     * it directly.
     */
    private final SkuDetails week = sku("vip_week", "inapp", "Weekly (VPN)", "$1.80", 1_800_000);

    /** The store offers the server's three plans; a device user is logged in. */
    @Before
    public void logIn() throws Exception {
        // Products and purchases left in the test store by an earlier test are dropped.
        BillingClient.resetTestStore();
        // Prices go in micros: 5_000_000 micros is $5.00. The grid's order follows the server's
        // goods, not the order they are added here.
        BillingClient.addTestSkuDetails(sku("vip_month", "subs", "Monthly (VPN)", "$5.00", 5_000_000));
        BillingClient.addTestSkuDetails(sku("vip_year", "subs", "Yearly (VPN)", "$36.00", 36_000_000));
        BillingClient.addTestSkuDetails(week);
        // The listener is static, so one left by an earlier test's screen is dropped.
        BillingManager.listener = null;
        // Robolectric connects bindService to ServiceHeartService only with this binder
        // registered.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceHeartService.class),
                Robolectric.buildService(ServiceHeartService.class).create().get().onBind(new Intent()));
        user = backend.login();
    }

    @Test
    public void drawerOpensThePlanGridAndAPaidPlanAddsVipTime() throws Exception {
        SubscriptionActivity screen = openFromDrawer();
        List<String> texts = Screen.texts(screen);
        // the server's goods in its order, priced by the store; discounted plans strike the price before the discount
        assertEquals(Arrays.asList("Monthly ", "USD", "$5.00", "$5.00", "Yearly ", "USD", "$36.00", "USD 60.00", "Weekly ", "USD", "$1.80", "USD 2.00"),
                texts.subList(texts.indexOf("Monthly "), texts.indexOf("USD 2.00") + 1));
        RecyclerView grid = ((SubscriptionBindingBase) screen.binding).subscriptionList;
        // struck returns only the strike-through bit: 0 for the undiscounted Monthly at position
        // 0, the flag for Yearly at position 1.
        assertEquals(0, struck(grid, 0));
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, struck(grid, 1));
        long vip = user.vipTime;
        // The store's next billing flow returns this purchase; without one, the flow ends as a
        // cancel.
        BillingClient.setTestPurchase(purchase("vip_week", "token-1"));
        // Position 2 is Weekly.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(Screen.texts(screen).contains("$1.80"));   // the total
        screen.findViewById(R.id.tv_subscription_pay).performClick();
        await(() -> app.getString(R.string.toast_pay_success).equals(ShadowToast.getTextOfLatestToast()));
        // A week adds 7 × 86400 = 604800 seconds.
        assertEquals(vip + 7 * 86400, user.vipTime);
        // One order per test, so the first value is the one just made.
        StubServer.Order order = backend.server.orders.values().iterator().next();
        assertEquals("token-1", order.purchaseToken);
        // Status is 1 after a paid order; the cancel test leaves it at 0.
        assertEquals(1, order.status);
        assertEquals(user.vipTime, AppStateStore.vpnTime.getValue().getVipTime());
        // Consuming removes the purchase, so the store's query ends up empty.
        await(() -> BillingManager.INSTANCE.getBillingClient().queryPurchases("inapp").getPurchasesList().isEmpty());   // consumed
    }

    @Test
    public void unpaidStoreCancelsAndChangesNothing() {
        // No test purchase is set, so the billing flow returns a cancel.
        SubscriptionActivity screen = open();
        long vip = user.vipTime;
        screen.findViewById(R.id.tv_subscription_pay).performClick();
        await(() -> app.getString(R.string.toast_pay_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(vip, user.vipTime);
        // The order is created on the server even when the store cancels.
        assertEquals(0, backend.server.orders.values().iterator().next().status);
    }

    @Test
    public void refusedConfirmationIsRetriedWhileTheWaitDialogWaits() throws Exception {
        SubscriptionActivity screen = open();
        long vip = user.vipTime;
        BillingClient.setTestPurchase(purchase("vip_month", "token-3"));
        screen.findViewById(R.id.tv_subscription_pay).performClick();
        // the server closes the new order before the app gets its answer, so the first confirmation is refused
        long end = System.currentTimeMillis() + 30_000;
        while (backend.server.orders.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10);
        StubServer.Order order = backend.server.orders.values().iterator().next();
        // Status 2 closes the order, so the app's first confirmation is refused.
        order.status = 2;
        // failures counts the "PaymentSuccessfulRewardsFailed" events logged to analytics; the
        // baseline tells a new refusal apart from older ones.
        int failures = failures();
        await(() -> failures() > failures);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayWaitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // reopened within the 1.5 s before the first retry
        order.status = 0;
        await(() -> app.getString(R.string.toast_pay_success).equals(ShadowToast.getTextOfLatestToast()));
        // The monthly plan adds 30 × 86400 = 2592000 seconds.
        assertEquals(vip + 30 * 86400, user.vipTime);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnconsumedPurchaseIsOwnedUntilHomeRestoresIt() throws Exception {
        // a purchase bought earlier and never consumed
        BillingClient client = BillingManager.INSTANCE.getBillingClient();
        // The client must be connected before launchBillingFlow; the Kotlin callback returns
        // Unit.INSTANCE.
        client.startConnection(new BillingConnectionListener(0, r -> Unit.INSTANCE));
        BillingClient.setTestPurchase(purchase("vip_week", "token-2"));
        // Bought outside the app's screens, this purchase is never consumed and stays owned.
        client.launchBillingFlow(null, BillingFlowParams.newBuilder().setSkuDetails(week).build());
        idle();
        SubscriptionActivity screen = open();
        RecyclerView grid = ((SubscriptionBindingBase) screen.binding).subscriptionList;
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        screen.findViewById(R.id.tv_subscription_pay).performClick();
        // Paying for the same product while it is still owned ends with the pay-again toast.
        await(() -> app.getString(R.string.toast_pay_again).equals(ShadowToast.getTextOfLatestToast()));
        // Home's resume consumes it and refreshes the VIP time
        backend.server.creditVip(user, 7 * 86400);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> client.queryPurchases("inapp").getPurchasesList().isEmpty());
        // Home's state matches the server once its resume has consumed the purchase and refreshed.
        await(() -> AppStateStore.vpnTime.getValue() != null && AppStateStore.vpnTime.getValue().getVipTime() == user.vipTime);
    }

    private static int failures() {
        // Counted across every event logged so far, so callers compare against an earlier count.
        return (int) FirebaseAnalytics.loggedEvents().stream().filter(e -> e.getKey().equals("PaymentSuccessfulRewardsFailed")).count();
    }

    private static int struck(RecyclerView grid, int position) {
        // tv_itemCombo_price2 holds the before-discount price.
        TextView before = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_itemCombo_price2);
        return before.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG;
    }

    private SubscriptionActivity open() {
        return open(new Intent(app, SubscriptionActivity.class));
    }

    /** Opens the screen and waits for its plan grid: the server's goods, priced by the store. */
    private SubscriptionActivity open(Intent intent) {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        // Three items once the server's goods are matched with the store's three products.
        await(() -> ((SubscriptionBindingBase) screen.binding).subscriptionList.getAdapter().getItemCount() == 3);
        // Idling lets the grid bind its rows before a test asks for view holders.
        idle();
        return screen;
    }

    private SubscriptionActivity openFromDrawer() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        // Drains what Home started on creation, so the next read is the drawer's screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        ((HomeBinding) home.get().binding).drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        RecyclerView drawer = home.get().findViewById(R.id.rv_homeDrawer);
        // Only bound children are searched; each row whose texts include the subscription label is
        // clicked.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View item = drawer.getChildAt(i);
            if (Screen.texts(item).contains(app.getString(R.string.home_select))) item.performClick();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** Home registers observers on the app's static state that outlive it: drop them with it. */
    @After
    public void closeHome() throws Exception {
        // Tests that never build Home leave nothing to destroy.
        if (home == null) return;
        home.pause().stop().destroy();
        dropHomeObservers();
    }

    private static SkuDetails sku(String id, String type, String title, String price, long micros) {
        try {
            // Builds the product JSON with the micros amount and USD as currency.
            return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"title\":\"" + title + "\",\"price\":\""
                + price + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\"}");
        } catch (org.json.JSONException e) {
            // The checked JSONException becomes a test failure.
            throw new AssertionError(e);
        }
    }

    private static Purchase purchase(String id, String token) throws Exception {
        // The signature is passed as an empty string.
        return new Purchase("{\"productId\":\"" + id + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0,\"acknowledged\":true}", "");
    }
}
