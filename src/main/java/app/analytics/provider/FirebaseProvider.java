package app.analytics.provider;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import app.analytics.AnalyticsTracker;
import r.f;
import r.q.b.g;

public final class FirebaseProvider extends AnalyticsTracker {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void init(Context context, Map<String, String> params) {
        if (context == null) g.f("context");
        // Until init runs, firebaseAnalytics stays null and trackEvent sends nothing.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackEvent(String event, f<String, String>... pairs) {
        if (pairs == null) g.f("pairs");
        // Every value is stored as a string. A repeated key keeps the later value.
        Bundle bundle = new Bundle();
        for (f<String, String> pair : pairs) {
            bundle.putString(pair.e, pair.f);
        }
        // Events sent before init are dropped without an error.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a.e(null, event, bundle, false, true, null);
        }
    }

}
