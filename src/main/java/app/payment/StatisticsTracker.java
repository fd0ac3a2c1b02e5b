package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.analytics.AnalyticsSdk;
import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Sends analytics calls to every tracker in trackers. With an empty list, both methods do nothing.
 */
public final class StatisticsTracker implements AnalyticsSdk {

    /**
     * A shared ArrayList with fail-fast iterators. It must not be changed while init or logEvent
     * is iterating, or iteration throws ConcurrentModificationException.
     */
    public static final List<AnalyticsTracker> trackers = new ArrayList<>();

    public static final StatisticsTracker INSTANCE = new StatisticsTracker();

    public StatisticsTracker() {
    }

    @Override
    public void init(Context context, Map<String, String> map) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        Iterator<AnalyticsTracker> iterator = trackers.iterator();

        while (iterator.hasNext()) {
            AnalyticsTracker tracker = iterator.next();
            tracker.init(context, map);
        }
    }

    public void logEvent(String event, kotlin.Pair<String, String>... pairs) {
        Iterator<AnalyticsTracker> iterator = trackers.iterator();

        while (iterator.hasNext()) {
            AnalyticsTracker tracker = iterator.next();
            // Each tracker gets its own copy of pairs, so one tracker changing the array does not
            // affect the next.
            kotlin.Pair[] pairsCopy = Arrays.copyOf(pairs, pairs.length);
            // A null entry in trackers throws.
            if (tracker == null) {
                throw null;
            } else {
                if (pairsCopy == null) {
                    Intrinsics.checkNotNullParameter(pairsCopy, "pairs");
                    throw null;
                } else if (!StringsKt.isBlank(event)) {
                    final String msg = "Send Statistics Event:" + event;
                    if (msg == null) {
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        throw null;
                    } else {
                        tracker.trackEvent(event, Arrays.copyOf(pairsCopy, pairsCopy.length));
                    }
                }
            }
        }
    }
}
