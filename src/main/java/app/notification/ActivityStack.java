/*
 * Keeps a process-wide list of activities in one lazily created instance. The static Lazy builds
 * the stack through ActivityStackSupplier on the first getInstance call. Callers then register and
 * unregister activities on it. Insertion order is kept, and each activity appears at most once.
 */
package app.notification;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityStack {
    public static final ActivityStack.Companion Companion = new ActivityStack.Companion(null);
    public static final Lazy instance;

    /**
     * Plain ArrayList with no locking; it holds each activity strongly until removeActivity is
     * called for it.
     */
    public final List<Activity> activities = new ArrayList<>();

    public final void addActivity(Activity activity) {
        // The contains check keeps duplicates out, so adding an activity twice leaves a single
        // entry.
        if (!this.activities.contains(activity)) {
            this.activities.add(activity);
        }

    }

    public final void removeActivity(Activity activity) {
        // Removing an activity that was never added does nothing.
        if (this.activities.contains(activity)) {
            if (!this.activities.isEmpty()) {
                this.activities.remove(activity);
            }
        }
    }


    static {
        ActivityStackSupplier providerInstance = ActivityStackSupplier.INSTANCE;

        if (providerInstance == null) {
            throw null;
        }

        // Kotlin's default lazy is synchronized, so concurrent first calls still share one stack.
        instance = kotlin.LazyKt.lazy(providerInstance);
    }

    /**
     * The shared stack, for callers outside Companion.
     */
    public static ActivityStack getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final ActivityStack getInstance() {
            return (ActivityStack) ActivityStack.instance.getValue();
        }
    }

    public ActivityStack(DefaultConstructorMarker marker) {
    }

    public ActivityStack() {
    }
}
