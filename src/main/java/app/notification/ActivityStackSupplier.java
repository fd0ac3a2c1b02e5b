/*
 * Function0 handed to ActivityStack's Lazy. Each invoke builds a new, empty stack, and the Lazy
 * calls it once to create the shared instance.
 */
package app.notification;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStackSupplier extends Lambda<ActivityStack> implements Function0<ActivityStack> {

    public static final ActivityStackSupplier INSTANCE = new ActivityStackSupplier();

    @Override
    public ActivityStack invoke() {
        return new ActivityStack(null);
    }

    public ActivityStackSupplier() {
        super(0);
    }
}
