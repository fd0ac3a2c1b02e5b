/*
 * Success callback for the SKU details query launched by SubscriptionQueryAction. It ends the
 * activity's loading state with 200, then hands the returned SkuDetails list to populateOrders
 * together with the owner's googlePriceList.
 */
package app.listener;

import com.android.billingclient.api.SkuDetails;
import com.beldatra.gospel.ui.SubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionSuccessAction extends Lambda<Unit> implements Function1<List<? extends SkuDetails>, Unit> {
    public final SubscriptionQueryAction owner;

    public SubscriptionSuccessAction(SubscriptionQueryAction subscriptionQueryAction) {
        super(1);
        this.owner = subscriptionQueryAction;
    }

    @Override public Unit invoke(List<? extends SkuDetails> result) {
        if (result == null) {
            Intrinsics.checkNotNullParameter(result, "result");
            throw null;
        }
        this.owner.activity.onLoadEnd(200);
        SubscriptionActivity subscriptionActivity = this.owner.activity;
        List googlePriceList = this.owner.googlePriceList;
        // This is the same call as the failure path in SubscriptionQueryAction, but with the
        // store's details in place of an empty list.
        SubscriptionActivity.populateOrders(subscriptionActivity, result, googlePriceList);
        return Unit.INSTANCE;
    }
}
