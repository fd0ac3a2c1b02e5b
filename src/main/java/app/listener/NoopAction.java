/*
 * Shared zero-argument callback that does nothing and returns Unit. Use INSTANCE where a Kotlin ()
 * -> Unit is required but no action is wanted.
 */
package app.listener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override public Unit invoke() {
        return Unit.INSTANCE;
    }
}
