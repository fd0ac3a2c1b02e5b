package app.payment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives Play Billing results. BillingManager holds it only through a WeakReference, so its
 * owner must keep it reachable.
 */
public interface PurchaseListener
{
    void onPurchaseHistoryResponse(final BillingResult billingResult, final List<? extends Purchase> purchases);

    void onSkuDetailsResponse(final BillingResult billingResult, final List<? extends Purchase> purchases);

    void onPurchaseAcknowledged(final BillingResult billingResult, final Purchase purchase);

    void onPurchasesUpdated(final BillingResult billingResult, final List<? extends Purchase> purchases);
}
