/*
 * WebView subclass that configures itself in its constructor. The web client, chrome client and
 * download listener from app.widget are each built with this view. The settings enable JavaScript,
 * DOM storage, the database and wide-viewport layout, and block file-URL cross access.
 * PageCallback covers page start and finish, request interception and URL overriding.
 * ProgressListener reports load progress. Both are kept in public fields next to
 * fileChooserCallback.
 */
package com.beldatra.gospel.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.widget.AdChromeClient;
import app.widget.AdDownloadListener;
import app.widget.AdWebViewClient;

public final class ExWebView extends WebView {
    /**
     * Web加载完成监听
     */
    public PageCallback pageCallback;
    /**
     * Web加载进度监听
     */
    public ProgressListener progressListener;
    /**
     * 文件选择
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        /* WebView设置 */
        setWebViewClient(new AdWebViewClient(this));
        // Both clients get this view, as does the download listener set at the end.
        setWebChromeClient(new AdChromeClient(this));
        getSettings().setNeedInitialFocus(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setSupportZoom(true);
        // Pinch zoom stays supported while the on-screen zoom buttons are hidden.
        getSettings().setBuiltInZoomControls(false);
        // Together with the next line, pages are laid out at their viewport width and zoomed out
        // to fit the screen.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        // Neither passwords nor form input is saved by the WebView.
        getSettings().setSavePassword(false);
        getSettings().setSaveFormData(false);
        getSettings().setDatabaseEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes.
        getSettings().setAppCacheMaxSize( 8 * 1024 * 1024);
        // Allows file URLs to load, while the two cross-access switches below stay off.
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        // Compatibility mode lets the WebView decide which insecure subresources an HTTPS page may
        // still load.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript in file URLs cannot reach other origins or other file URLs.
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowContentAccess(true);
        getSettings().setDefaultTextEncodingName("UTF-8");
        // This later call wins, so app cache ends up disabled despite the earlier enable and size
        // settings.
        getSettings().setAppCacheEnabled(false);
        // Marks the network as available to page scripts from the start.
        setNetworkAvailable(true);
        setDownloadListener(new AdDownloadListener(this));
    }
    public final void setPageCallback(
    PageCallback callback) {
        pageCallback = callback;
    }

    /**
     * 加载进度监听
     */
    public final void setProgressListener(
    ProgressListener listener) {
        progressListener = listener;
    }

    public  interface PageCallback {
        void onPageStarted(WebView view, String url);

        void onPageFinished(WebView view, String url);

        WebResourceResponse interceptRequest(WebView view, WebResourceRequest request);

        boolean overrideUrlLoading(WebView view, WebResourceRequest request);
    }

    public  interface ProgressListener {
        void progressChanged(WebView view, int newProgress);
    }
}
