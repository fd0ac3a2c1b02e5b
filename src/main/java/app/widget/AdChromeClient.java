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
import p.x.t_2;

/**
 * Forwards progress and title to the ExWebView's listeners, handles JavaScript alerts and checks
 * permissions before a file chooser.
 */
public final class AdChromeClient extends WebChromeClient {
    public final ExWebView webView;

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        AppSession appSession = AppSession.INSTANCE;
        // The message is built but not written anywhere.
        StringBuilder logMessage = new StringBuilder("Web日志:");
        // A null message is replaced by an empty string before serialising. The super result is
        // returned unchanged.
        logMessage.append(appSession.toJson(consoleMessage != null ? consoleMessage : ""));
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * A null alert text becomes the word "null". Returning true tells WebView the alert is handled
     * here, so it shows no dialog of its own.
     */
    public boolean onJsAlert(WebView webView2, String str, String str2, JsResult jsResult) {
        if (str2 == null) {
            str2 = "null";
        }
        d.c.a.b.j.a(new d.c.a.b.k(str2, 0));
        return true;
    }

    public boolean onJsConfirm(WebView webView2, String str, String str2, JsResult jsResult) {
        return true;
    }

    public void onProgressChanged(WebView webView2, int i) {
        super.onProgressChanged(webView2, i);
        ProgressListener progressListener = this.webView.progressListener;
        if (progressListener != null) {
            progressListener.progressChanged(webView2, i);
        }
    }

    public void onReceivedTitle(WebView webView2, String str) {
        super.onReceivedTitle(webView2, str);
        PageCallback pageCallback = this.webView.pageCallback;
        if (pageCallback != null) {
            // The title, not a URL, is what reaches onPageStarted.
            pageCallback.onPageStarted(webView2, str);
        }
    }

    /**
     * Every path returns true, which tells WebView the stored callback will be answered later.
     */
    public boolean onShowFileChooser(WebView webView2, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        ExWebView exWebView = this.webView;
        // Stored on the view before permissions are checked, so FileChooserPermissionCallback can
        // reach it afterwards.
        exWebView.fileChooserCallback = valueCallback;
        String[] permissionGroups = {"STORAGE", "CAMERA"};
        d.c.a.b.e permissionRequest = new d.c.a.b.e(permissionGroups);
        permissionRequest.b = EmptyPermissionListener.INSTANCE;
        permissionRequest.d_4 = new FileChooserPermissionCallback(exWebView);
        String[] requestedGroups = permissionRequest.a_4;
        if (requestedGroups != null && requestedGroups.length > 0) {
            // New collections on each request. The set keeps a permission listed by two groups
            // only once, in first-seen order.
            permissionRequest.f = new LinkedHashSet<>();
            permissionRequest.g = new ArrayList<>();
            permissionRequest.h = new ArrayList<>();
            permissionRequest.i = new ArrayList<>();
            permissionRequest.j = new ArrayList<>();
            String packageName = t_2.L().getPackageName();
            PackageManager packageManager = t_2.L().getPackageManager();
            List<String> manifestPermissions;
            try {
                // 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions. It is
                // null when the manifest declares none.
                String[] requestedPermissions = packageManager.getPackageInfo(packageName, 4096).requestedPermissions;
                manifestPermissions = requestedPermissions == null ? Collections.<String>emptyList() : Arrays.asList(requestedPermissions);
            } catch (PackageManager.NameNotFoundException exception) {
                // If the lookup fails, nothing counts as declared, so every group is logged as
                // missing below.
                exception.printStackTrace();
                manifestPermissions = Collections.emptyList();
            }
            // Expand each permission group and keep only the permissions declared in the manifest.
            for (String group : permissionRequest.a_4) {
                String[] groupPermissions;
                if (group == null) {
                    groupPermissions = new String[0];
                } else {
                    switch (group) {
                        case "CALENDAR":
                            groupPermissions = d.c.a.a.a.a;
                            break;
                        case "CAMERA":
                            groupPermissions = d.c.a.a.a.b;
                            break;
                        case "CONTACTS":
                            groupPermissions = d.c.a.a.a.c;
                            break;
                        case "LOCATION":
                            groupPermissions = d.c.a.a.a.d;
                            break;
                        case "MICROPHONE":
                            groupPermissions = d.c.a.a.a.e;
                            break;
                        case "PHONE":
                            // PHONE uses a different array below API 26.
                            if (Build.VERSION.SDK_INT < 26) {
                                groupPermissions = d.c.a.a.a.g;
                                break;
                            }
                            groupPermissions = d.c.a.a.a.f;
                            break;
                        case "SENSORS":
                            groupPermissions = d.c.a.a.a.h;
                            break;
                        case "SMS":
                            groupPermissions = d.c.a.a.a.i;
                            break;
                        case "STORAGE":
                            groupPermissions = d.c.a.a.a.j;
                            break;
                        default:
                            // An unrecognised name is treated as a single permission string.
                            groupPermissions = new String[]{group};
                            break;
                    }
                }
                boolean declared = false;
                for (int index = 0; index < groupPermissions.length; index++) {
                    String permission = groupPermissions[index];
                    if (manifestPermissions.contains(permission)) {
                        permissionRequest.f.add(permission);
                        declared = true;
                    }
                }
                // A group with none of its permissions in the manifest is recorded and logged, not
                // requested.
                if (!declared) {
                    permissionRequest.i.add(group);
                    Log.e("PermissionUtils", "U should add the permission of " + group + " in manifest.");
                }
            }
            // Below API 23 permissions are granted at install time, so every declared permission
            // goes into one list with no per-permission check.
            if (Build.VERSION.SDK_INT < 23) {
                permissionRequest.h.addAll(permissionRequest.f);
            } else {
                for (String permission : permissionRequest.f) {
                    (d.c.a.b.e.b(permission) ? permissionRequest.h : permissionRequest.g).add(permission);
                }
                // If any permission lands in this list, the method returns here and never reaches
                // permissionRequest.d().
                if (!permissionRequest.g.isEmpty()) {
                    UtilsTransActivity.g0(new d.c.a.b.f(1), ((d.c.a.b.e.c) null).a);
                    return true;
                }
            }
            permissionRequest.d();
        } else {
            // With no groups, only a log line is written and true is still returned.
            Log.e("PermissionUtils", "No permissions to request.");
        }
        return true;
    }

    public AdChromeClient(ExWebView exWebView) {
        this.webView = exWebView;
    }
}
