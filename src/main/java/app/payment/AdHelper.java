/*
 * Downloads an ad's file into the app's external Downloads directory and keeps the ad as JSON
 * under the "ad_local" preference key, which getLocalAd reads back. downloadAd works out the
 * target path and records it on the bean. It then launches a background coroutine that fetches the
 * bean's url with OkHttp and hands the body stream to saveStreamToFile. saveStreamToFile
 * overwrites the file and calls saveLocalAd only after the copy ends without an exception. Request
 * or write failures are printed, and the stored JSON is then not updated.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AdHelper {
    /**
     * Holds the application context set by the constructor; downloadAd and the other methods use
     * their own arguments, and nothing shown reads this field.
     */
    public Context context;

    public final void downloadAd(final LocalAdBean adBean, Context context,
                                 String fileName) {
        // A null argument goes to Kotlin's checkNotNullParameter, which throws an exception naming
        // the parameter, so the following throw null is not reached.
        if (adBean == null) {
            Intrinsics.checkNotNullParameter(adBean, "ad");
            throw null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (fileName == null) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            throw null;
        }
        // getActiveNetworkInfo returns null when there is no active network, and that case counts
        // as not Wi-Fi.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Video ads are only downloaded over Wi-Fi
        boolean isWifi = activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        // The method returns here before localUrl or fileName are touched, so a skipped video
        // leaves the bean as it was.
        if (!isWifi && adBean.adType == 1) {
            return;
        }
        int adType = adBean.adType;
        File file;
        // Type 1 gets fileName + ".mp4"; type 2 and every other value get ".png", so fileName
        // "splash" with adType 2 gives splash.png in the Downloads directory.
        if (adType != 1) {
            if (adType != 2) {
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".png");
                // An existing file with the same name is deleted before the download starts, so it
                // stays gone even if the download later fails.
                if (file.exists()) {
                    file.delete();
                }
            } else {
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".png");
                if (file.exists()) {
                    file.delete();
                }
            }
        } else {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".mp4");
            if (file.exists()) {
                file.delete();
            }
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "when (adType) {\n        \u2026 )\n        }.absolutePath");
        // localUrl and fileName change on the caller's bean right away, before any bytes arrive;
        // saveStreamToFile later opens localUrl as its target.
        adBean.localUrl = absolutePath;
        adBean.fileName = fileName;

        // Downloads the ad file in the background and stores it locally
        final class DownloadTask implements kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> completion) {
                // The request runs on GlobalScope, tied to no lifecycle; execute() blocks this
                // coroutine's thread, and exceptions from it or rethrown by saveStreamToFile are
                // caught below and only printed.
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(adBean.url);
                    Call call = client.newCall(requestBuilder.build());
                    Response response = call.execute();
                    // Only a successful response that has a body stream is written to disk;
                    // any other response leaves the stored ad unchanged.
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody body = response.body();
                        if ((body != null ? body.byteStream() : null) != null) {
                            ResponseBody responseBody = response.body();
                            if (responseBody == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // saveStreamToFile closes the body stream itself, which is why this
                            // path returns without calling response.close().
                            saveStreamToFile(AdHelper.this, responseBody.byteStream(), adBean);
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    // On this path nothing was read, so closing the response releases its
                    // connection.
                    response.close();
                    final String msg = "Down Ad Fair:" + response;
                    if (msg == null) {
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        throw null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return kotlin.Unit.INSTANCE;
            }

        }
        // launch returns at once and, with no dispatcher in the context, the task runs on
        // Dispatchers.Default; the file may not exist yet when downloadAd returns.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadTask());
    }


    public AdHelper(Context context) {


        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // The passed context is replaced by its application context, so an Activity given here is
        // not kept.
        this.context = applicationContext;
    }

    /**
     * Static, with the helper passed in; adHelper is only used to call saveLocalAd after the copy,
     * and a null one throws before any file work.
     */
    public static final void saveStreamToFile(AdHelper adHelper, InputStream inputStream, LocalAdBean adBean) {
        try {
            if (adHelper == null) {
                throw null;
            }
            FileOutputStream fileOutputStream;
            File file = new File(adBean.localUrl);
            // The file is deleted and then created again, so the copy always starts from an empty
            // file at localUrl.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            // The copy goes in chunks of up to 1024 bytes until read returns -1; a 2500-byte body,
            // for example, can take reads of 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            // Both streams are closed even when the copy fails midway.
            try {
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } finally {
                inputStream.close();
                fileOutputStream.close();
            }
            // This line runs only after the copy and both closes succeed, so a failed copy never
            // updates the stored JSON.
            adHelper.saveLocalAd(adBean);
        } catch (Throwable thrown) {
            // rethrow passes the original Throwable on unwrapped, including checked IOExceptions
            // that this method does not declare.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null when nothing is stored, when the stored value is empty or when the JSON does
     * not parse.
     */
    public final LocalAdBean getLocalAd() {
        String json = SPUtils.getInstance("", Context.MODE_PRIVATE).getString("ad_local");
        if (json != null && json.length() != 0) {
            try {
                // Gson fills the fields by reflection without calling the constructor, so the
                // constructor's null checks do not apply to stored JSON.
                return new Gson().fromJson(json, LocalAdBean.class);
            } catch (Exception ex) {
            }
        }
        return null;
    }

    /**
     * Stores the ad as JSON (utilcode's shared Gson).
     */
    public final void saveLocalAd(LocalAdBean adBean) {
        String json = GsonUtils.toJson(adBean);
        Intrinsics.checkNotNullExpressionValue(json, "GsonUtils.toJson(this)");
        // The single "ad_local" entry is overwritten, so only the latest saved ad is kept.
        SPUtils.getInstance("", Context.MODE_PRIVATE).put("ad_local", json);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
