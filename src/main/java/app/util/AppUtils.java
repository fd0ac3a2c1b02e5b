/*
 * Static helpers over Android and library calls: starting activities with typed extras, toasts, a
 * web page screen, view visibility, dp and sp conversion, Glide image loading, an APK install
 * intent and a running-service check. The private constructor keeps the class from being
 * instantiated. The toasts reach the app through getAppContext, which reads the application given
 * to Utils.init, so it can only be used once that has run.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.beldatra.gospel.ui.WebViewActivity;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The app's shared helpers (start an activity, toasts, web page, visibility, sizes, image loading,
 * app context, install intent, service check). One class for every caller.
 */
public final class AppUtils {

    /** Set true when the user stops the VPN (login, logout, manual disconnect); the auto-reconnect guard reads it. */
    public static boolean connectCanceled;

    private AppUtils() {
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    public static void setVisible(View v, boolean visible) {
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The application context lets this be called without an activity; showTip differs only in
     * using LENGTH_LONG.
     */
    public static void showToast(String msg) {
        Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showTip(String msg) {
        Toast.makeText(getAppContext(), msg, Toast.LENGTH_LONG).show();
    }

    @SafeVarargs
    public static void openActivity(Context ctx, KClass<?> cls, Pair<String, ?>... extras) {
        // Extras are added in the order given, so a later pair with the same key replaces an
        // earlier one.
        Intent intent = new Intent(ctx, JvmClassMappingKt.getJavaClass(cls));
        for (Pair<String, ?> extra : extras) {
            putExtra(intent, extra.getFirst(), extra.getSecond());
        }
        // A context that is not an Activity has no task to start into, so NEW_TASK is added for
        // it.
        if (!(ctx instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // An extra of an unsupported type has already thrown in putExtra, so no activity starts in
        // that case.
        ctx.startActivity(intent);
    }

    private static void putExtra(Intent intent, String key, Object value) {
        // A null value is stored as a null Serializable, so the key is still present in the
        // intent.
        if (value == null) {
            intent.putExtra(key, (Serializable) null);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Unsupported extra " + key + ": " + value.getClass().getName());
        }
    }

    /** Opens WebViewActivity, which reads the extras "Web_URL" and "title". */
    public static void openUrl(Context ctx, String url, String title) {
        openActivity(ctx, JvmClassMappingKt.getKotlinClass(WebViewActivity.class),
                new Pair<>("Web_URL", url), new Pair<>("title", title));
    }

    /**
     * Opens the page with an empty title.
     */
    public static void openUrl(Context ctx, String url) {
        openUrl(ctx, url, "");
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 1.5 gives 15.5, cast to 15, and 1dp at 2.625 gives 3.125, cast to 3. The system
        // display metrics are used, not those of a particular context.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static float spToPx(float sp) {
        // Unlike dpToPx, the result is not rounded and stays a float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }

    /** Image-loading binding adapter: url into iv, with placeholder/error drawables; circleCrop crops to a circle. */
    public static void loadImage(ImageView iv, String url, Drawable placeholder, Drawable error, boolean circleCrop) {
        // The placeholder shows while loading and the error drawable on failure; Glide.with(iv)
        // ties the request to the view.
        RequestBuilder<Drawable> request = Glide.with(iv).load(url).placeholder(placeholder).error(error);
        if (circleCrop) {
            request = request.circleCrop();
        }
        request.into(iv);
    }

    public static Context getAppContext() {
        return Utils.getApp();
    }

    public static Intent installIntent(Context ctx, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider", so it must match the provider
        // declared in the manifest, and getUriForFile throws for a file outside the paths that
        // provider exposes.
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", new File(apkPath));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows starting it from
        // a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static boolean isServiceRunning(String className, Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list rather than a capped number of entries.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The match is on the exact fully qualified class name.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Big-endian, 2 bytes. */
    public static byte[] shortToBytes(short s) {
        // For example 0x1234 gives {0x12, 0x34}; each cast keeps only the low eight bits, so -1
        // gives {0xFF, 0xFF}.
        return new byte[]{(byte) (s >> 8), (byte) s};
    }
}
