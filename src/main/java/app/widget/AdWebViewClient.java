/*
 * Passes WebView navigation events on to the ExWebView's pageCallback, falling back to default
 * WebViewClient behaviour whenever no callback is set. Page-finished events reach the base class
 * first and then the callback. When a callback exists, request interception and URL override
 * decisions are made wholly by it.
 */
package app.widget;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldatra.gospel.widget.ExWebView;
import com.beldatra.gospel.widget.ExWebView.PageCallback;

public final class AdWebViewClient extends WebViewClient {
    public final ExWebView webView;

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback != null) {
            pageCallback.onPageFinished(view, url);
        }
    }

    /**
     * The callback's response is returned unchanged; a null from it lets WebView load the resource
     * normally.
     */
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback == null) {
            return super.shouldInterceptRequest(view, webResourceRequest);
        }
        return pageCallback.interceptRequest(view, webResourceRequest);
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback == null) {
            return super.shouldOverrideUrlLoading(view, webResourceRequest);
        }
        return pageCallback.overrideUrlLoading(view, webResourceRequest);
    }

    /**
     * The older string-URL overload wraps the URL in UrlWebResourceRequest, so the callback
     * handles both overloads through one method. The wrapper reports GET, no headers, main frame,
     * and no gesture or redirect.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback == null) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        return pageCallback.overrideUrlLoading(view, new UrlWebResourceRequest(url));
    }

    public AdWebViewClient(ExWebView exWebView) {
        this.webView = exWebView;
    }
}
