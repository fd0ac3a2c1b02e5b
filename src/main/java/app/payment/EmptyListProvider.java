/*
 * A singleton zero-argument Kotlin function that returns Kotlin's shared empty List, which is
 * read-only, so adding to it throws UnsupportedOperationException.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Supplies kotlin.collections.CollectionsKt.emptyList() as the initial value of RewardAdPool.testDeviceIds.
 */
public final class EmptyListProvider extends Lambda<List<? extends String>> implements kotlin.jvm.functions.Function0<List<? extends String>> {
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    @Override
    public final List<? extends String> invoke() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public EmptyListProvider() {
        // Lambda's constructor takes the arity, here zero to match invoke.
        super(0);
    }
}
