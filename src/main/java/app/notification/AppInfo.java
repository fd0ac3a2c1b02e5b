/*
 * Holds an app's display name, icon, package name, summary and details text. It also has a helper
 * that reads this app's own version name.
 */
package app.notification;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfo {
    public String appName;
    public Drawable icon;
    public String packageName;
    public String summary;
    public String details;

    /**
     * versionCode, notSystem and visible are accepted but not stored.
     */
    public AppInfo(String appName, Drawable icon, String packageName, String summary, String details, int versionCode, boolean notSystem, boolean visible) {
        this.appName = appName;
        this.icon = icon;
        this.packageName = packageName;
        this.summary = summary;
        this.details = details;
    }

    /**
     * The version name of this installed app, or "" when the package cannot be looked up.
     */
    public static String getVersionName(Context context) {
        try {
            // Looks up the context's own package, so the result is this app's versionName, which
            // is null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
