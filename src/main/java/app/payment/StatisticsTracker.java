package app.payment;

import android.content.Context;

import app.analytics.AnalyticsSdk;
import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Sends analytics calls to every tracker in list. With an empty list, both methods do nothing.
 */
public final class StatisticsTracker implements AnalyticsSdk {

    /**
     * A shared ArrayList with fail-fast iterators. It must not be changed while init2 or logEvent
     * is iterating, or iteration throws ConcurrentModificationException.
     */
    public static final List<AnalyticsTracker> list = new ArrayList<>();

    public static final StatisticsTracker INSTANCE = new StatisticsTracker();

    public StatisticsTracker() {
    }

    @Override
    public void init2(Context context, Map<String, String> map) {
        if (context == null) {
            r.q.b.g.f("context");
            throw null;
        }
        Iterator<AnalyticsTracker> iterator = list.iterator();

        while (iterator.hasNext()) {
            AnalyticsTracker tracker = iterator.next();
            tracker.init(context, map);
        }
    }

    public void logEvent(String event, r.f<String, String>... pairs) {
        Iterator<AnalyticsTracker> iterator = list.iterator();

        while (iterator.hasNext()) {
            AnalyticsTracker tracker = iterator.next();
            // Each tracker gets its own copy of pairs, so one tracker changing the array does not
            // affect the next.
            r.f[] pairsCopy = Arrays.copyOf(pairs, pairs.length);
            // A null entry in list throws.
            if (tracker == null) {
                throw null;
            } else {
                if (pairsCopy == null) {
                    r.q.b.g.f("pairs");
                    throw null;
                } else if (!r.v.e.m(event)) {
                    if (("Send Statistics Event:" + event) == null) {
                        r.q.b.g.f("msg");
                        throw null;
                    } else {
                        tracker.trackEvent(event, Arrays.copyOf(pairsCopy, pairsCopy.length));
                    }
                }
            }
        }
    }
}
