/*
 * Shared callback that accepts any non-null result and does nothing. BaseModel passes it to logout
 * in the 400014 path, where the result is not needed. A null result fails the Kotlin null check
 * and throws.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda<Unit> implements Function2<Object, Integer, Unit> {
    public static final NoOpCallback instance = new NoOpCallback();

    public NoOpCallback() {
        super(2);
    }

    @Override
    public Unit invoke(Object result, Integer boxedCode) {
        int code = boxedCode.intValue();
        if (result == null) {
            Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
            throw null;
        } else {
            return Unit.INSTANCE;
        }
    }
}
