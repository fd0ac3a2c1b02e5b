/*
 * OkHttp interceptor that copies each outgoing request and adds fixed client headers. These are
 * the app version, the OS name and release, the device id, the package name and the language. It
 * also adds a user token when one is stored. The three lazy values come from HeaderValueSupplier
 * and are computed once per interceptor, on first use. The device id and token are read from
 * AppSession on every request.
 */
package app.net.crypto;

import android.os.Build;

import app.notification.AppSession;


import java.io.IOException;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求的公共Header处理
 */
public final class HeaderInterceptor implements Interceptor {
    public final Lazy versionName = kotlin.LazyKt.lazy(HeaderValueSupplier.VERSION_NAME);
    public final Lazy packageName = kotlin.LazyKt.lazy(HeaderValueSupplier.PACKAGE_NAME);
    public final Lazy language = kotlin.LazyKt.lazy(HeaderValueSupplier.LANGUAGE);

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values for it.
        builder.addHeader("version", (String) this.versionName.getValue());
        builder.addHeader("os", "android");
        StringBuilder versionInfo = new StringBuilder();
        versionInfo.append("android").append(" ").append(Build.VERSION.RELEASE);
        builder.addHeader("over", versionInfo.toString());
        builder.addHeader("SurfToken", AppSession.INSTANCE.getDeviceId());
        builder.addHeader("package", (String) this.packageName.getValue());
        builder.addHeader("language", (String) this.language.getValue());

        // The token header is sent only when the stored token has a non-whitespace character.
        // getUserToken returns "" rather than null when nothing is stored, so this check never
        // sees null.
        if (!StringsKt.isBlank(AppSession.INSTANCE.getUserToken())) {
            builder.addHeader("token", AppSession.INSTANCE.getUserToken());
        }
        return chain.proceed(builder.build());
    }
}
