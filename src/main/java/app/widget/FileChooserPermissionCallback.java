/*
 * Handles the outcome of the file-chooser permission request started by AdChromeClient. On denial,
 * it completes the pending WebView file chooser with null so the page receives no files. A grant
 * does nothing here.
 */
package app.widget;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.beldatra.gospel.widget.ExWebView;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

public final class FileChooserPermissionCallback implements PermissionUtils.FullCallback {
    public final ExWebView webView;

    public FileChooserPermissionCallback(ExWebView exWebView) {
        this.webView = exWebView;
    }

    @Override
    public void onGranted(List<String> granted) {
    }

    @Override
    public void onDenied(List<String> deniedForever, List<String> denied) {
        ValueCallback<Uri[]> valueCallback = this.webView.fileChooserCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
        if (deniedForever != null && !deniedForever.isEmpty()) {
        }
    }
}
