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

public final class WebViewNavigationClient implements ExWebView.PageCallback {
    public final WebViewActivity activity;
    public final String url;

    public WebViewNavigationClient(WebViewActivity webViewActivity, String str) {
        this.activity = webViewActivity;
        this.url = str;
    }

    @Override public WebResourceResponse interceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return null;
    }

    @Override public void onPageFinished(WebView webView, String str) {
        StateConstraintLayout layout = (StateConstraintLayout) this.activity.findCachedView(ViewIds.stateLayout);
        // drop the view of the current state and switch to the content state
        if (layout.currentState == 0) {
            layout.removeView(null);
        }
        if (layout.currentState == layout.loadingState) {
            layout.removeView(layout.loadingView);
        }
        if (layout.currentState == layout.errorState) {
            layout.removeView(null);
        }
        layout.currentState = layout.contentState;
    }

    @Override public void onPageStarted(WebView webView, String str) {
        String pageUrl = this.url;
        if (pageUrl != null) {
            int length = pageUrl.length();
        }
    }

    @Override public boolean overrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Log.e("TAG", d.b.b.a.a.r("需要跳转的Url:").append(webResourceRequest != null ? webResourceRequest.getUrl() : null).toString());
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                String uri = url.toString();
                r.q.b.g.b(uri, "url.toString()");
                if (r.v.e.D(uri, "https://play.google.com", false, 2)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", url);
                        intent.setPackage("com.android.vending");
                        this.activity.startActivity(intent);
                    } catch (Exception e) {
                        d.f.b.d.b0.g.G(this.activity.getString(R.string.store_google));
                    }
                    return true;
                }
                String uri2 = url.toString();
                r.q.b.g.b(uri2, "url.toString()");
                if (!r.v.e.D(uri2, "https", false, 2)) {
                    String uri3 = url.toString();
                    r.q.b.g.b(uri3, "url.toString()");
                    if (!r.v.e.D(uri3, "http", false, 2)) {
                        return WebViewActivity.openInMarket(this.activity, url);
                    }
                }
                return false;
            }
        }
        return true;
    }
}
