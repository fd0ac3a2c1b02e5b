/*
 * Checks sending feedback and the in-app web page screens against the Backend rule's stub server.
 * The feedback tests log in, open FeedbackActivity, fill its OfferBinding fields and send, then
 * wait for the screen to finish before reading backend.server.feedback, whose entries start with
 * the user's serial, the type number and the trimmed text. The web page tests open WebViewActivity
 * and call ShadowWebView's recorded clients by hand, since nothing is loaded, checking the loading
 * state, link handling, file chooser, JavaScript dialogs and WebView teardown. Drawer navigation
 * comes from TaskCenterTest's helpers, so the observers Home leaves on AppStateStore are dropped
 * after each test.
 */
package com.beldatra.gospel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ListRefreshBindingBase;
import app.binding.OfferBinding;
import com.beldatra.gospel.R;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Ui;
import com.beldatra.gospel.widget.ExWebView;
import com.beldatra.gospel.widget.stateview.StateConstraintLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import server.StubServer;

/** Send feedback (FeedbackActivity, FeedbackListActivity) and the in-app web pages (WebViewActivity): issue 17. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackWebPageTest {
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetHome() throws Exception {
        // Drawer helpers open Home, whose observers on AppStateStore stay registered unless
        // removed.
        Ui.dropHomeObservers();
    }

    @Test
    public void feedbackOfAPickedTypeReachesTheServer() {
        // The returned user's serial is what the sent entry must carry.
        StubServer.User user = backend.login();
        // Drawer item 6 must start FeedbackActivity.
        Intent next = TaskCenterTest.fromDrawer(6);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FeedbackActivity> c = Robolectric.buildActivity(FeedbackActivity.class, next).setup();
        FeedbackActivity screen = c.get();
        OfferBinding b = (OfferBinding) screen.binding;
        assertEquals(app.getString(R.string.title_offer), ((TextView) screen.findViewById(R.id.tv_title_common)).getText().toString());
        TextView count = screen.findViewById(R.id.tv_offer_inputCount);
        // A fresh screen counts 0 characters and preselects "Subscription".
        assertEquals("0", count.getText().toString());
        assertEquals("Subscription", b.tvType.getText().toString());

        // the type row opens the list of types, which comes back with the pick
        screen.findViewById(R.id.linear_offer_type).performClick();
        // The type row starts the list for a result with request code 100.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((ListRefreshBindingBase) list.binding).recyclerView;
        // One row for each entry of the feedback type array.
        assertEquals(app.getResources().getStringArray(R.array.array_feedback).length, rows.getAdapter().getItemCount());
        // Tapping the row at position 2 sets the result and finishes the list.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(list.isFinishing());
        c.pause();
        // Pause, deliver the list's result, resume: the order of returning from a started
        // activity, which sets the type to "Speed".
        shadowOf(screen).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        c.resume();
        assertEquals("Speed", b.tvType.getText().toString());

        // the counter follows the input; send
        b.etOffer.setText("  The connection drops at night ");
        // The counter counts raw characters, spaces included: 2 + 29 + 1 gives 32.
        assertEquals("32", count.getText().toString());
        b.btnOffer.performClick();
        // Sending goes to the server off the main thread, so this waits for the screen to finish.
        TaskCenterTest.await(screen::isFinishing);
        assertEquals(app.getString(R.string.toast_offer_3), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server.feedback.size());
        String[] sent = backend.server.feedback.get(0);
        // Position 2 was sent as type "3", and the text arrives trimmed to its 29 characters.
        assertEquals(Arrays.asList(user.sn, "3", "The connection drops at night"), Arrays.asList(sent).subList(0, 3));
    }

    @Test
    public void blankFeedbackIsRefusedAndLongInputIsCutAt50() {
        backend.login();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        OfferBinding b = (OfferBinding) screen.binding;
        // Whitespace only is refused with toast_offer_1, and the screen stays open.
        b.etOffer.setText("   ");
        b.btnOffer.performClick();
        assertEquals(app.getString(R.string.toast_offer_1), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        char[] longText = new char[1200];
        Arrays.fill(longText, 'a');
        // 1200 characters go in, but both the counter and the sent text stop at 50.
        b.etOffer.setText(new String(longText));
        assertEquals("50", b.tvInputCount.getText().toString());
        b.btnOffer.performClick();
        TaskCenterTest.await(screen::isFinishing);
        assertEquals(1, backend.server.feedback.size());
        assertEquals(50, backend.server.feedback.get(0)[2].length());
    }

    @Test
    public void termsPageShowsTitleLoadingThenContentAndSendsStoreLinksOut() {
        backend.login();
        // Drawer item 4 opens the terms web page.
        Intent next = TaskCenterTest.fromDrawer(4);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.home_terms), ((android.widget.TextView) web.findViewById(R.id.tv_title_common)).getText().toString());
        StateConstraintLayout state = web.findViewById(R.id.stateLayout);
        // The loading state view stays up until the page reports it finished.
        assertEquals(state.stateLoading, state.currentState);
        assertTrue(state.stateView.isShown());
        ExWebView page = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(app.getString(R.string.service_agreement), shadow.getLastLoadedUrl());
        // ShadowWebView loads nothing, so the finish is reported by hand; the state goes to 0 and
        // the loading view is detached.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        assertEquals(0, state.currentState);
        assertNull(state.stateView.getParent());

        // a store link goes to the store app; another scheme to whatever handles it; web links stay
        WebViewClient client = shadow.getWebViewClient();
        // Empties the started-activity queue so each link below is matched to its own intent.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // True means the app handled the link: a store link is sent to the com.android.vending
        // package with the same URI.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://play.google.com/store/apps/details?id=x.y"));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=x.y"), store.getData());
        // Another scheme is handed to whatever activity takes that URI.
        assertTrue(client.shouldOverrideUrlLoading(page, "market://details?id=x.y"));
        assertEquals(Uri.parse("market://details?id=x.y"), shadowOf(app).getNextStartedActivity().getData());
        // False lets the WebView load the server's own page, and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(page, backend.server.baseUrl() + "offer.html"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // the page's file input: storage and camera permission is asked for first; a cancelled pick answers the page with none
        Uri[][] picked = {{Uri.EMPTY}};
        shadow.getWebChromeClient().onShowFileChooser(page, uris -> picked[0] = uris, null);
        // The chooser first starts the permission request activity, before any pick.
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().contains("UtilsTransActivity"));
        // A cancelled result for request 1002 answers the page's callback with null.
        web.onActivityResult(1002, Activity.RESULT_CANCELED, null);
        assertNull(picked[0]);

        // the page's alert is answered once told; a confirm is left to the WebView's own dialog, which answers it
        List<JsResult> answered = new ArrayList<>();
        // Each confirm or cancel of this result is collected in answered.
        JsResult alert = new JsResult(answered::add);
        assertTrue(shadow.getWebChromeClient().onJsAlert(page, shadow.getLastLoadedUrl(), "Saved", alert));
        // The alert was answered exactly once, and as a confirm.
        assertEquals(List.of(alert), answered);
        assertTrue(alert.getResult());
        // False leaves the confirm to the WebView's own dialog, so nothing is added to answered.
        assertFalse(shadow.getWebChromeClient().onJsConfirm(page, shadow.getLastLoadedUrl(), "Sure?", new JsResult(answered::add)));
    }

    /** Closing an in-app web page destroys its WebView. */
    @Test
    public void closedWebPageDestroysItsWebView() {
        // The page URL comes in the "Web_URL" extra, without going through the drawer.
        Intent open = new Intent(app, WebViewActivity.class).putExtra("Web_URL", app.getString(R.string.service_agreement));
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        ExWebView page = c.get().findViewById(R.id.webView);
        // The full lifecycle to destroy, which must destroy the screen's WebView.
        c.pause().stop().destroy();
        assertTrue(shadowOf(page).wasDestroyCalled());
    }
}
