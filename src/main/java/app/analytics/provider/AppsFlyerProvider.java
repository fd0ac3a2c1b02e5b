/*
 * Sends analytics events to AppsFlyer. init must run before trackEvent: it keeps the application
 * context that every later event is sent with, registers a ConversionLogger for attribution
 * callbacks and starts tracking. trackEvent copies its key-value pairs into an ordered map and
 * hands them to the shared AppsFlyerLib instance.
 */
package app.analytics.provider;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.AnalyticsTracker;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AppsFlyerProvider extends AnalyticsTracker {

    public final String devKey;
    public Context appContext;

    public AppsFlyerProvider(String devKey) {
        this.devKey = devKey;
    }

    @Override
    public void init(Context context, Map<String, String> params) {
        // Kotlin's parameter check throws on a null context, so getApplicationContext is never
        // reached with null.
        if (context == null) Intrinsics.checkNotNullParameter(context, "context");
        // Stays null until init runs, and trackEvent passes it through unchanged.
        appContext = context.getApplicationContext();
        AppsFlyerLib.getInstance().init(devKey, new ConversionLogger(), context);
        AppsFlyerLib.getInstance().startTracking(context);
    }

    @Override
    public void trackEvent(String event, Pair<String, String>... pairs) {
        if (pairs == null) Intrinsics.checkNotNullParameter(pairs, "pairs");
        // LinkedHashMap keeps the pairs in call order; a repeated key keeps its first position but
        // its last value, e.g. ("a","1"), ("a","2") gives {a=2}.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (Pair<String, String> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        AppsFlyerLib.getInstance().trackEvent(appContext, event, map);
    }

}
