package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new AccountModel with the stored reference. No instance is kept here.
 */
public final class AccountPresenterFactory extends Lambda<AccountModel> implements Function0<AccountModel> {
    public final WeakReference reference;

    public AccountPresenterFactory(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public AccountModel invoke() {
        return new AccountModel(this.reference);
    }
}
