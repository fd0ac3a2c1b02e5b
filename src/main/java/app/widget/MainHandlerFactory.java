/*
 * Zero-argument Kotlin function used as JsBridge's lazy initializer. Each invoke builds a new
 * Handler on the main looper, and the Lazy keeps the first one it gets.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
