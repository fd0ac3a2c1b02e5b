/*
 * Forwards events to Firebase Analytics. init fetches the FirebaseAnalytics instance for the given
 * context, and trackEvent packs the pairs into a Bundle of strings and logs it under the event
 * name.
 */
package app.analytics.provider;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import app.analytics.AnalyticsTracker;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseProvider extends AnalyticsTracker {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void init(Context context, Map<String, String> params) {
        if (context == null) Intrinsics.checkNotNullParameter(context, "context");
        // Stays null until init runs, which is why trackEvent checks it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackEvent(String event, Pair<String, String>... pairs) {
        if (pairs == null) Intrinsics.checkNotNullParameter(pairs, "pairs");
        Bundle bundle = new Bundle();
        for (Pair<String, String> pair : pairs) {
            // putString replaces an earlier value for the same key, so the last duplicate wins.
            bundle.putString(pair.getFirst(), pair.getSecond());
        }
        // Before init, the event is dropped without an error.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, bundle);
        }
    }

}
