/*
 * Error callback for the SKU details query started by SubscriptionQueryAction. It ends the
 * activity's loading state with 200 and shows the message as a toast.
 */
package app.listener;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionErrorAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final SubscriptionQueryAction owner;

    public SubscriptionErrorAction(SubscriptionQueryAction subscriptionQueryAction) {
        super(2);
        this.owner = subscriptionQueryAction;
    }

    @Override public Unit invoke(Integer code, String message) {
        int errorCode = code.intValue();
        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "msg");
            throw null;
        }
        // Reaches the activity through the owning query action. The error code is not shown to the
        // user; only the message is.
        this.owner.activity.onLoadEnd(200);
        AppUtils.showToast(message);
        return Unit.INSTANCE;
    }
}
