package app.payment;

import java.util.List;

/**
 * Receives Play Billing results. BillingManager holds it only through a WeakReference, so its
 * owner must keep it reachable.
 */
public interface PurchaseListener
{
    void onPurchaseHistoryResponse(final d.b.a.a.f billingResult, final List<? extends d.b.a.a.i> purchases);

    void onSkuDetailsResponse(final d.b.a.a.f billingResult, final List<? extends d.b.a.a.i> purchases);

    void onPurchaseAcknowledged(final d.b.a.a.f billingResult, final d.b.a.a.i purchase);

    void onPurchasesUpdated(final d.b.a.a.f billingResult, final List<? extends d.b.a.a.i> purchases);
}
