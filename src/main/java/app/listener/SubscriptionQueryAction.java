/*
 * Receives a BillingResult. On response code 0 it builds a SkuDetailsQuery for the two stored SKU
 * lists and launches it as a coroutine in BillingManager's scope. The query is paired with a
 * success action and an error action that both point back to this object. Any other code shows the
 * result's debug message, ends loading, and fills the order list from googlePriceList with an
 * empty details list. Every path ends by calling onLoadEnd(200), immediately or from a callback.
 */
package app.listener;

import com.android.billingclient.api.BillingResult;
import com.beldatra.gospel.ui.SubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.payment.BillingManager;
import app.payment.SkuDetailsQuery;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubscriptionQueryAction extends Lambda<Unit> implements Function1<BillingResult, Unit> {
    public final SubscriptionActivity activity;
    /**
     * Passed through unchanged to populateOrders on both the success and the failure path.
     */
    public final List googlePriceList;
    public final List skuList;
    public final List skuSubList;

    public SubscriptionQueryAction(SubscriptionActivity subscriptionActivity, List skuList, List skuSubList, List googlePriceList) {
        super(1);
        this.activity = subscriptionActivity;
        this.skuList = skuList;
        this.skuSubList = skuSubList;
        this.googlePriceList = googlePriceList;
    }

    @Override public Unit invoke(BillingResult billingResult) {
        if (billingResult == null) {
            Intrinsics.checkNotNullParameter(billingResult, "it");
            throw null;
        }
        // 0 is the OK response code of the Google Play Billing library.
        if (billingResult.getResponseCode() == 0) {
            BillingManager billingManager = BillingManager.INSTANCE;
            List querySkuList = this.skuList;
            List querySkuSubList = this.skuSubList;
            // Both callbacks hold this action, and they read the activity and googlePriceList
            // through it once the query finishes.
            SubscriptionSuccessAction successAction = new SubscriptionSuccessAction(this);
            SubscriptionErrorAction errorAction = new SubscriptionErrorAction(this);
            if (billingManager == null) {
                throw null;
            }
            // Each list is checked for null before the query is built, so a null list throws here
            // rather than inside the coroutine.
            if (querySkuList == null) {
                Intrinsics.checkNotNullParameter(querySkuList, "skuList");
                throw null;
            }
            if (querySkuSubList == null) {
                Intrinsics.checkNotNullParameter(querySkuSubList, "skuSubList");
                throw null;
            }
            SkuDetailsQuery skuDetailsQuery = new SkuDetailsQuery(querySkuList, querySkuSubList, errorAction, successAction);
            // BillingManager is used as the CoroutineScope. CoroutineStart.DEFAULT schedules the
            // coroutine at once, and the coroutine runs the query's suspend querySkuDetails.
            BuildersKt.launch(billingManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> skuDetailsQuery.querySkuDetails(continuation));
        } else {
            AppUtils.showToast(billingResult.getDebugMessage());
            this.activity.onLoadEnd(200);
            SubscriptionActivity subscriptionActivity = this.activity;
            // An empty details list means populateOrders gets only googlePriceList to work with.
            List emptyList = CollectionsKt.emptyList();
            List googlePriceList = this.googlePriceList;
            SubscriptionActivity.populateOrders(subscriptionActivity, emptyList, googlePriceList);
        }
        return Unit.INSTANCE;
    }
}
