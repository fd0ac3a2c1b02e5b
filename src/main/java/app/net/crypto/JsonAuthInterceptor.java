package app.net.crypto;

import app.notification.AppSession;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import s.Headers;
import s.HttpUrl;
import s.Interceptor;
import s.Request;
import s.RequestBody;
import s.Response;

/**
 * 网络请求的公共Header处理
 */
public final class JsonAuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.i();
        new LinkedHashMap<>();

        // the request is rebuilt from its parts with the extra headers
        HttpUrl url = request.b;
        String method = request.c_3;
        RequestBody body = request.e_3;
        LinkedHashMap tags;
        // Tags are copied into a new map for the rebuilt request, and an empty tag map becomes a
        // fresh empty one.
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            Map requestTags = request.f_3;
            if (requestTags == null) {
                throw null;
            } else {
                tags = new LinkedHashMap(requestTags);
            }
        }

        // Starting from the request's own headers carries them over to the rebuilt request.
        Headers.Builder builder = request.d_4.e();
        builder.a("SurfToken", AppSession.INSTANCE.getDeviceId());
        builder.a("Content-Type", "application/json");

        // A request with no URL is not sent. It fails with IllegalStateException "url == null".
        if (url != null) {
            Headers headers = builder.c();
            Map immutableTags = s.n0.c.F((Map) tags);
            Request req = new Request(url, method, headers, body, immutableTags);
            return chain.proceed(req);
        }
        throw new IllegalStateException(("url == null").toString());
    }
}
