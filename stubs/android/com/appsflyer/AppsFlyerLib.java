/*
 * Stand-in for com.appsflyer.AppsFlyerLib of the AppsFlyer SDK (not served by any registry, no
 * attribution service here); not the real library. init and startTracking have nothing to set
 * up; it records the events it is given, in order, in a list a test can read (trackedEvents);
 * nothing is sent anywhere.
 */
package com.appsflyer;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private static final List<Map.Entry<String, Map<String, Object>>> trackedEvents =
            Collections.synchronizedList(new ArrayList<>());

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** The events given to trackEvent so far: name and values. */
    public static List<Map.Entry<String, Map<String, Object>>> trackedEvents() {
        return trackedEvents;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    public void startTracking(Context context) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> values = eventValues == null ? new LinkedHashMap<>() : new LinkedHashMap<>(eventValues);
        trackedEvents.add(new AbstractMap.SimpleImmutableEntry<>(eventName, values));
    }
}
