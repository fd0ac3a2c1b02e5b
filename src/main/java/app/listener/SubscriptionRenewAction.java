/*
 * Zero-argument callback that calls SubscriptionActivity.retryConfirm on the held activity each
 * time it runs. It returns Unit so it can be passed where a Kotlin () -> Unit is expected.
 */
package app.listener;

import com.beldatra.gospel.ui.SubscriptionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionRenewAction extends Lambda<Unit> implements Function0<Unit> {
    public final SubscriptionActivity activity;

    public SubscriptionRenewAction(SubscriptionActivity subscriptionActivity) {
        super(0);
        this.activity = subscriptionActivity;
    }

    @Override public Unit invoke() {
        SubscriptionActivity.retryConfirm(this.activity);
        return Unit.INSTANCE;
    }
}
