package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new TaskLoader with the stored reference. No instance is kept here.
 */
public final class AccountPresenterFactory extends Lambda<TaskLoader> implements Function0<TaskLoader> {
    public final WeakReference reference;

    public AccountPresenterFactory(WeakReference ref) {
        super(0);
        this.reference = ref;
    }

    @Override
    public TaskLoader invoke() {
        return new TaskLoader(this.reference);
    }
}
