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
    public static final AppListLoader instance = new AppListLoader();

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) {
        Context ctx = AppUtils.getAppContext();
        ArrayList navTargets = new ArrayList();

        PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> installedPkgs = pm.getInstalledPackages(0);

        for (PackageInfo pkgDef : installedPkgs) {
            // Null entries are skipped. A package is kept only if FLAG_SYSTEM is clear and its
            // name differs from this app's package name.
            if (pkgDef != null) {
                int flagsFlag = pkgDef.applicationInfo.flags;
                boolean hasSystemBit = (flagsFlag & 1) != 0;
                boolean isSelfItem = pkgDef.packageName.equals(ctx.getPackageName());

                if (!hasSystemBit && !isSelfItem) {
                    ApplicationInfo internalApp = pkgDef.applicationInfo;
                    String labelString = internalApp.loadLabel(pm).toString();
                    Drawable iconDraw = internalApp.loadIcon(pm);

                    String uId = pkgDef.packageName;
                    String sysDirThis = internalApp.sourceDir;
                    String vname = pkgDef.versionName;
                    int vcode = pkgDef.versionCode;

                    boolean notSystemA = (internalApp.flags & 1) != 1;
                    boolean notSystemB = (internalApp.flags & 1) != 1;

                    AppInfo dataObj = new AppInfo(labelString, iconDraw, uId, sysDirThis, vname, vcode, notSystemA, notSystemB);
                    navTargets.add(dataObj);
                }
            }
        }

        // The list is handed on
        // only when the emitter is not disposed.
        boolean dead = emitter.isDisposed();
        
        if (!dead) {
            emitter.onNext((T) navTargets);
        }
    }
}
