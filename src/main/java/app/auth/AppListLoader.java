package app.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.notification.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the installed non-system apps, excluding this app, unless the emitter is disposed.
 */
public final class AppListLoader<T> implements q.a.a.b.g<T> {
    public static final AppListLoader instance = new AppListLoader();

    @Override
    public final void a(q.a.a.b.f<T> emitter) {
        Context ctx = d.f.b.d.b0.g.S();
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

        // The cast throws ClassCastException for any other emitter type. The list is handed on
        // only when the emitter is not disposed.
        q.a.a.f.e.b.b.a nativeWrapped = (q.a.a.f.e.b.b.a) emitter;
        boolean dead = ((q.a.a.c.b) nativeWrapped.get()) == q.a.a.f.a.a.DISPOSED;
        
        if (!dead) {
            nativeWrapped.e.d(navTargets);
        }
    }
}
