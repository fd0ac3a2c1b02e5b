/*
 * OkHttp interceptor for JSON calls. It keeps the request's URL, method and body, and adds a
 * device-id header and a JSON content type to the existing headers. It then passes the rebuilt
 * request down the chain.
 */
package app.net.crypto;

import app.notification.AppSession;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求的公共Header处理
 */
public final class JsonAuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // the request is rebuilt from its parts with the extra headers
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();

        // Headers.Builder.add keeps earlier values, so an existing Content-Type stays next to the
        // added one.
        Headers.Builder builder = request.headers().newBuilder();
        builder.add("SurfToken", AppSession.INSTANCE.getDeviceId());
        builder.add("Content-Type", "application/json");

        if (url != null) {
            Headers headers = builder.build();
            Request req = request.newBuilder().url(url).method(method, body).headers(headers).build();
            return chain.proceed(req);
        }
        // Reached only when request.url() returns null.
        throw new IllegalStateException("url == null");
    }
}
