/*
 * Bridges page JavaScript and native code in both directions. Scripts call installApk, pushTask
 * and startTask, and each posts the matching JsCallback method onto a main-thread handler, because
 * JavascriptInterface methods run on a WebView background thread. notifyOverTask goes the other
 * way and calls the page's overTask function. The listener is held weakly, so its callback is
 * skipped once its owner has been collected. The caller must set both listener and webView before
 * calls have any effect.
 */
package app.widget;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import kotlin.Lazy;

public final class JsBridge {
    /**
     * A null field or a cleared reference turns every bridge call into a no-op.
     */
    public WeakReference<JsCallback> listener;
    /**
     * The Handler is built on the first getHandler call by MainHandlerFactory and is bound to the
     * main looper regardless of which thread makes that call.
     */
    public final Lazy<Handler> mainHandlerLazy = kotlin.LazyKt.lazy(MainHandlerFactory.INSTANCE);
    public WebView webView;

    public interface JsCallback {
        void onInstallApk();

        void onTaskPushed();

        void onTaskStarted();
    }

    public final Handler getHandler() {
        return this.mainHandlerLazy.getValue();
    }

    /**
     * The work is posted to the WebView because evaluateJavascript must run on its thread. webView
     * is read again inside, since it may have been cleared by then. For example, status = 3 runs
     * "javascript:overTask(3)".
     */
    public final void notifyOverTask(final int status) {
        WebView view = this.webView;
        if (view != null) {
            view.post(new Runnable() {
                public final void run() {
                    WebView currentWebView = JsBridge.this.webView;
                    if (currentWebView != null) {
                        currentWebView.evaluateJavascript("javascript:overTask(" + status + ')', new ValueCallback<String>() {
                            public void onReceiveValue(String value) {
                                // The result is formatted but not written anywhere.
                                String message = "JS 回调:" + value + " --- " + status;
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The method returns to the script at once, and the callback runs later on the main thread.
     */
    @JavascriptInterface
    public final void installApk() {
        getHandler().post(new Runnable() {
            public final void run() {
                WeakReference<JsCallback> listenerRef = JsBridge.this.listener;
                if (listenerRef != null) {
                    JsCallback jsCallback = listenerRef.get();
                    if (jsCallback != null) {
                        jsCallback.onInstallApk();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public final void pushTask() {
        getHandler().post(new Runnable() {
            public final void run() {
                WeakReference<JsCallback> listenerRef = JsBridge.this.listener;
                if (listenerRef != null) {
                    JsCallback jsCallback = listenerRef.get();
                    if (jsCallback != null) {
                        jsCallback.onTaskPushed();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public final void startTask() {
        getHandler().post(new Runnable() {
            public final void run() {
                WeakReference<JsCallback> listenerRef = JsBridge.this.listener;
                if (listenerRef != null) {
                    JsCallback jsCallback = listenerRef.get();
                    if (jsCallback != null) {
                        jsCallback.onTaskStarted();
                    }
                }
            }
        });
    }
}
