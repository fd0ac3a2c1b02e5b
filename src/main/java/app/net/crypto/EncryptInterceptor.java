package app.net.crypto;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Request-side member of the client chains in NetService, placed after HeaderInterceptor or
 * JsonAuthInterceptor. No cipher, key or body format for it appears anywhere in this source tree,
 * so it passes each request on as it is.
 */
public final class EncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
