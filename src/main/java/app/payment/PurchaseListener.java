/*
 * Callbacks for the outcome of a Play purchase flow: failures, already-owned items and cancels
 * receive the full purchase list, while success receives a single Purchase. BillingManager keeps
 * one implementation through a WeakReference.
 */
package app.payment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener
{
    void onPurchaseFailed(final BillingResult billingResult, final List<? extends Purchase> purchases);

    void onPurchaseAlreadyOwned(final BillingResult billingResult, final List<? extends Purchase> purchases);

    void onPurchased(final BillingResult billingResult, final Purchase purchase);

    void onPurchaseCanceled(final BillingResult billingResult, final List<? extends Purchase> purchases);
}
