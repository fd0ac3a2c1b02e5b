/*
 * Lazily supplies header values for HeaderInterceptor, with one class serving three suppliers
 * chosen by the kind number of each static instance. Kind 0 gives the default locale's language
 * code and kind 1 the package name of the app context. Kind 2 looks up the installed version name
 * through the package manager. Any other kind throws NullPointerException when invoked. Kotlin's
 * lazy calls invoke once and caches the value.
 */
package app.net.crypto;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.util.AppUtils;

import java.util.Locale;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderValueSupplier extends Lambda<String> implements Function0<String> {
    public static final HeaderValueSupplier LANGUAGE = new HeaderValueSupplier(0);
    public static final HeaderValueSupplier PACKAGE_NAME = new HeaderValueSupplier(1);
    public static final HeaderValueSupplier VERSION_NAME = new HeaderValueSupplier(2);

    /**
     * Selects the value: 0 is language, 1 is package name, 2 is version name; it is fixed at
     * construction.
     */
    public final int kind;

    public HeaderValueSupplier(int kind) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.kind = kind;
    }

    @Override
    public String invoke() {
        switch (this.kind) {
            case 0:
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                // Returns a language code such as "en" for an English default locale.
                return locale.getLanguage();
            case 1:
                return AppUtils.getAppContext().getPackageName();
            case 2:
                String packageName = Utils.getApp().getPackageName();
                // a missing or whitespace-only package name counts as blank
                boolean blank = true;
                if (packageName != null) {
                    int length = packageName.length();
                    for (int index = 0; index < length; index++) {
                        if (!Character.isWhitespace(packageName.charAt(index))) {
                            blank = false;
                            break;
                        }
                    }
                }

                // A blank name skips the lookup and returns "", as does a NameNotFoundException
                // after its stack trace is printed. A null PackageInfo returns null instead.
                if (!blank) {
                    try {
                        PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
                        if (packageInfo == null) {
                            return null;
                        } else {
                            return packageInfo.versionName;
                        }
                    } catch (PackageManager.NameNotFoundException exception) {
                        exception.printStackTrace();
                    }
                }
                return "";
            default:
                // throw null raises NullPointerException; it is reached only for a kind outside 0
                // to 2 built through the public constructor.
                throw null;
        }
    }
}
