package app.net.crypto;

import android.os.Build;

import app.notification.AppSession;

import d.f.b.d.b0.g;

import java.io.IOException;

import r.Lazy;
import r.v.e;

import s.Interceptor;
import s.Request;
import s.Response;

/**
 * 网络请求的公共Header处理
 */
public final class HeaderInterceptor implements Interceptor {
    public final Lazy versionName = g.y0(HeaderValueSupplier.VERSION_NAME);
    public final Lazy packageName = g.y0(HeaderValueSupplier.PACKAGE_NAME);
    public final Lazy language = g.y0(HeaderValueSupplier.LANGUAGE);

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.i();
        Request.Builder builder = new Request.Builder(request);

        builder.a("version", (String) this.versionName.getValue());
        builder.a("os", "android");
        // The "over" header is the platform name, a space, then the OS release. For example, a
        // release of "14" gives "android 14".
        StringBuilder versionInfo = new StringBuilder();
        versionInfo.append("android").append(" ").append(Build.VERSION.RELEASE);
        builder.a("over", versionInfo.toString());
        builder.a("SurfToken", AppSession.INSTANCE.getDeviceId());
        builder.a("package", (String) this.packageName.getValue());
        builder.a("language", (String) this.language.getValue());

        // getUserToken returns "" rather than null, so this check always receives a string.
        if (!e.m(AppSession.INSTANCE.getUserToken())) {
            builder.a("token", AppSession.INSTANCE.getUserToken());
        }
        return chain.proceed(builder.b());
    }
}
