/*
 * Routes WebView chrome events into the ExWebView it was built with. Loading progress goes to its
 * progressListener and page titles go to its pageCallback. JavaScript alerts become short toasts.
 * A file-chooser request stores its callback on the ExWebView and then requests storage and camera
 * permissions, and FileChooserPermissionCallback later answers that stored callback on denial.
 * Console messages are converted to JSON through AppSession and then passed to the default
 * handling.
 */
package app.widget;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.beldatra.gospel.widget.ExWebView;
import com.beldatra.gospel.widget.ExWebView.PageCallback;
import com.beldatra.gospel.widget.ExWebView.ProgressListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import app.notification.AppSession;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

public final class AdChromeClient extends WebChromeClient {
    public final ExWebView webView;

    /**
     * A null console message is replaced by an empty string before conversion, so toJson never
     * receives null from here. The return value is whatever the base class decides.
     */
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        AppSession appSession = AppSession.INSTANCE;
        // The message is built but not written anywhere.
        StringBuilder logMessage = new StringBuilder("Web日志:");
        logMessage.append(appSession.toJson(consoleMessage != null ? consoleMessage : ""));
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * The alert is confirmed and true is returned, so WebView shows no dialog of its own and the
     * page script continues. A null message is shown as the literal text "null".
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult jsResult) {
        if (message == null) {
            message = "null";
        }
        ToastUtils.showShort(message);
        jsResult.confirm();
        return true;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult jsResult) {
        return super.onJsConfirm(view, url, message, jsResult);
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressListener progressListener = this.webView.progressListener;
        if (progressListener != null) {
            progressListener.progressChanged(view, newProgress);
        }
    }

    /**
     * The title is delivered through pageCallback.onPageStarted, so on this path that callback's
     * second argument carries the page title rather than a URL.
     */
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback != null) {
            pageCallback.onPageStarted(view, title);
        }
    }

    /**
     * Returning true makes the app responsible for answering valueCallback. It is stored on the
     * ExWebView before the permission request so the permission callback can reach it, and a later
     * chooser call overwrites any earlier stored callback.
     */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        ExWebView exWebView = this.webView;
        exWebView.fileChooserCallback = valueCallback;
        String[] permissionGroups = {"STORAGE", "CAMERA"};
        // Asks for the storage and camera groups; FileChooserPermissionCallback gets the result.
        PermissionUtils.permission(permissionGroups)
                .rationale(EmptyPermissionListener.INSTANCE)
                .callback(new FileChooserPermissionCallback(exWebView))
                .request();
        return true;
    }

    public AdChromeClient(ExWebView exWebView) {
        this.webView = exWebView;
    }
}
