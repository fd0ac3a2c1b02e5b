package app.net.crypto;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Response-side member of the client chains in NetService, placed after EncryptInterceptor. No
 * cipher, key or body format for it appears anywhere in this source tree, so it hands each
 * response back as it is.
 */
public final class DecryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
