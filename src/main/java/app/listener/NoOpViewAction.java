/*
 * A shared, stateless view action that ignores the view it receives and returns Unit. It fails
 * only when it is given null.
 */
package app.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpViewAction extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * One instance is enough because the action keeps no state.
     */
    public static final NoOpViewAction INSTANCE = new NoOpViewAction();

    public NoOpViewAction() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
        return Unit.INSTANCE;

    }
}
