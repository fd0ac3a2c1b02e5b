/*
 * Supplies AuthRepository instances for StartModel's pagePresenter lazy. Each invoke builds a new
 * repository with the stored weak view reference.
 */
package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PagePresenterFactory extends Lambda<AuthRepository> implements Function0<AuthRepository> {
    public final WeakReference reference;

    public PagePresenterFactory(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public AuthRepository invoke() {
        return new AuthRepository(this.reference);
    }
}
