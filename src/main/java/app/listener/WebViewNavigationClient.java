/*
 * Page callback for the web view in WebViewActivity. When a page finishes, it takes the state
 * layout out of its loading or error state and marks it as showing content. URL loading is steered
 * by the link's start. Play Store web links open in the Play Store app, other http and https links
 * load in the web view, and any other scheme goes to WebViewActivity.openInMarket, whose result
 * decides whether the load is overridden. Requests are never intercepted.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.WebViewActivity;
import com.beldatra.gospel.widget.ExWebView;
import com.beldatra.gospel.widget.stateview.StateConstraintLayout;

import app.databinding.ViewIds;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebViewNavigationClient implements ExWebView.PageCallback {
    public final WebViewActivity activity;
    /**
     * URL given at construction. It is only read in onPageStarted.
     */
    public final String url;

    public WebViewNavigationClient(WebViewActivity webViewActivity, String url) {
        this.activity = webViewActivity;
        this.url = url;
    }

    @Override public WebResourceResponse interceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return null;
    }

    @Override public void onPageFinished(WebView webView, String url) {
        StateConstraintLayout layout = (StateConstraintLayout) this.activity.findCachedView(ViewIds.stateLayout);
        // drop the view of the current state and switch to the content state
        if (layout.currentState == 0) {
            layout.removeView(null);
        }
        if (layout.currentState == layout.stateLoading) {
            layout.removeView(layout.stateView);
        }
        if (layout.currentState == layout.stateError) {
            layout.removeView(layout.stateView);
        }
        // Setting the state to 0 after the removals leaves the layout in content state, whichever
        // state it showed before.
        layout.currentState = 0;
    }

    @Override public void onPageStarted(WebView webView, String url) {
        String pageUrl = this.url;
        if (pageUrl != null) {
            int length = pageUrl.length();
        }
    }

    /**
     * The return value follows the WebView convention: true means this client handled the link,
     * and false lets the web view load it.
     */
    @Override public boolean overrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Log.e("TAG", new StringBuilder().append("需要跳转的Url:").append(webResourceRequest != null ? webResourceRequest.getUrl() : null).toString());
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                String uri = url.toString();
                Intrinsics.checkNotNullExpressionValue(uri, "url.toString()");
                // Links to the Play Store website are caught before the general http check, which
                // would otherwise let them load in the web view.
                if (StringsKt.startsWith(uri, "https://play.google.com", false)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        // Restricting the intent to the Play Store package keeps the link from
                        // opening in a browser. If that app is missing, startActivity throws and
                        // the toast is shown instead.
                        intent.setPackage("com.android.vending");
                        this.activity.startActivity(intent);
                    } catch (Exception e) {
                        AppUtils.showToast(this.activity.getString(R.string.store_google));
                    }
                    // Returned whether or not the store opened, so the web view never loads the
                    // Play page itself.
                    return true;
                }
                String uriForHttps = url.toString();
                Intrinsics.checkNotNullExpressionValue(uriForHttps, "url.toString()");
                if (!StringsKt.startsWith(uriForHttps, "https", false)) {
                    String uriForHttp = url.toString();
                    Intrinsics.checkNotNullExpressionValue(uriForHttp, "url.toString()");
                    if (!StringsKt.startsWith(uriForHttp, "http", false)) {
                        return WebViewActivity.openInMarket(this.activity, url);
                    }
                }
                // false lets the web view load http and https links itself.
                return false;
            }
        }
        // A null request or URL is reported as handled, so the web view loads nothing for it.
        return true;
    }
}
