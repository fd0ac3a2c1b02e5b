/*
 * A singleton Function1 that ends the whole process with exit status 0 when invoked with a view. A
 * null view instead fails Kotlin's parameter check with an exception.
 */
package app.databinding;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitOnTapAction extends Lambda<Unit> implements Function1<View, Unit> {
    public static final ExitOnTapAction INSTANCE = new ExitOnTapAction();

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
    }

    public ExitOnTapAction() {
        super(1);
    }
}
