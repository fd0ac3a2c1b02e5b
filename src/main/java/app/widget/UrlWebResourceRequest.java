/*
 * Minimal WebResourceRequest built from a plain URL string, so the legacy string overload of
 * shouldOverrideUrlLoading can reuse the request-based callback. Every property except the URL is
 * fixed.
 */
package app.widget;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlWebResourceRequest implements WebResourceRequest {
    public final String url;

    public UrlWebResourceRequest(String url) {
        this.url = url;
    }

    public String getMethod() {
        return "GET";
    }

    /**
     * A new empty map is returned on each call, so any headers added to it are lost.
     */
    public Map<String, String> getRequestHeaders() {
        return new LinkedHashMap<>();
    }

    public Uri getUrl() {
        return Uri.parse(this.url);
    }

    public boolean hasGesture() {
        return false;
    }

    public boolean isForMainFrame() {
        return true;
    }

    public boolean isRedirect() {
        return false;
    }
}
