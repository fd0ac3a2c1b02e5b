/*
 * Builds, on subscribe, one list of installed apps from the package manager. Apps with the system
 * flag and this app's own package are skipped. Each remaining package becomes an AppInfo with its
 * label, icon, path and version. The list is emitted once.
 */
package app.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.notification.AppInfo;
import app.util.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the installed non-system apps, excluding this app, unless the emitter is disposed.
 */
public final class AppListLoader<T> implements ObservableOnSubscribe<T> {
    /**
     * Holds no state, so the one shared instance can serve any number of subscriptions.
     */
    public static final AppListLoader instance = new AppListLoader();

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) {
        Context ctx = AppUtils.getAppContext();
        ArrayList apps = new ArrayList();

        PackageManager pm = ctx.getPackageManager();
        // A flags value of 0 requests plain package info with no extra sections.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);

        for (PackageInfo pkg : installedPackages) {
            if (pkg != null) {
                int flags = pkg.applicationInfo.flags;
                // This system-bit test and the own-package check together decide inclusion. Both
                // must be false for an app to be added.
                boolean hasSystemBit = (flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                boolean isSelfItem = pkg.packageName.equals(ctx.getPackageName());

                if (!hasSystemBit && !isSelfItem) {
                    ApplicationInfo appInfo = pkg.applicationInfo;
                    String label = appInfo.loadLabel(pm).toString();
                    Drawable icon = appInfo.loadIcon(pm);

                    String packageName = pkg.packageName;
                    String sourceDir = appInfo.sourceDir;
                    String versionName = pkg.versionName;
                    int versionCode = pkg.versionCode;

                    // Both booleans repeat the system-bit test on the same flags. For every app
                    // that reaches this point, that test is already false, so both values are
                    // true.
                    boolean notSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM;
                    boolean visible = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM;

                    AppInfo app = new AppInfo(label, icon, packageName, sourceDir, versionName, versionCode, notSystem, visible);
                    apps.add(app);
                }
            }
        }

        // The list is handed on
        // only when the emitter is not disposed.
        if (!emitter.isDisposed()) {
            // The cast is unchecked, so subscribers must expect a List of AppInfo as T.
            emitter.onNext((T) apps);
        }
    }
}
