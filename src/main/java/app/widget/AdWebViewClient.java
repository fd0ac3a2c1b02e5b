package app.widget;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldatra.gospel.widget.ExWebView;
import com.beldatra.gospel.widget.ExWebView.PageCallback;

/**
 * Hands page events to the ExWebView's pageCallback and falls back to WebViewClient defaults when
 * none is set.
 */
public final class AdWebViewClient extends WebViewClient {
    public final ExWebView webView;

    /**
     * super runs before the callback.
     */
    public void onPageFinished(WebView webView2, String str) {
        super.onPageFinished(webView2, str);
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback != null) {
            pageCallback.onPageFinished(webView2, str);
        }
    }

    /**
     * With a callback, its result is returned as is, including null, which lets WebView load the
     * resource itself.
     */
    public WebResourceResponse shouldInterceptRequest(WebView webView2, WebResourceRequest webResourceRequest) {
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback == null) {
            return super.shouldInterceptRequest(webView2, webResourceRequest);
        }
        return pageCallback.interceptRequest(webView2, webResourceRequest);
    }

    public boolean shouldOverrideUrlLoading(WebView webView2, WebResourceRequest webResourceRequest) {
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback == null) {
            return super.shouldOverrideUrlLoading(webView2, webResourceRequest);
        }
        return pageCallback.overrideUrlLoading(webView2, webResourceRequest);
    }

    /**
     * The String overload wraps the URL, so both overloads reach the same overrideUrlLoading.
     */
    public boolean shouldOverrideUrlLoading(WebView webView2, String str) {
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback == null) {
            return super.shouldOverrideUrlLoading(webView2, str);
        }
        return pageCallback.overrideUrlLoading(webView2, new UrlWebResourceRequest(str));
    }

    public AdWebViewClient(ExWebView exWebView) {
        this.webView = exWebView;
    }
}
