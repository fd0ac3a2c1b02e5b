package app.widget;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.beldatra.gospel.widget.ExWebView;

/**
 * Download requests from an ExWebView page go to the system (the browser or a download app):
 * the URL is opened with ACTION_VIEW.
 */
public final class AdDownloadListener implements DownloadListener {
    public final ExWebView webView;

    public AdDownloadListener(ExWebView exWebView) {
        this.webView = exWebView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.webView.getContext().startActivity(intent);
    }
}
