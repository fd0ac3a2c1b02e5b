/*
 * Routes Google Play Billing purchase results to the PurchaseListener that BillingManager holds
 * through a weak reference. For each update the result code and list pick one of four listener
 * methods: canceled, already owned, failed or purchased. The listener is looked up again at every
 * dispatch rather than kept here. When no listener is set or it has been collected, the event is
 * dropped with no other handling.
 */
package app.payment;

import java.lang.ref.WeakReference;
import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

public final class BillingUpdateListener implements PurchasesUpdatedListener {
    /**
     * This shared instance keeps no state of its own; the only target it reads is the static
     * BillingManager.listener.
     */
    public static final BillingUpdateListener INSTANCE = new BillingUpdateListener();

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult == null) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            throw null;
        }
        // A non-zero code or a null list takes the error branches. For example, code 0 with a null
        // list falls to the last branch and reaches onPurchaseFailed.
        if (billingResult.getResponseCode() != 0 || list == null) {
            int responseCode = billingResult.getResponseCode();
            // Code 1 goes to onPurchaseCanceled and 7 to onPurchaseAlreadyOwned; every other code
            // goes to onPurchaseFailed, and list may be null in all three.
            if (responseCode == 1) {
                // Only BillingManager.INSTANCE is checked here; the listener itself is read from
                // the static field.
                if (BillingManager.INSTANCE == null) {
                    throw null;
                }

                // The field is read at event time, so a listener replaced in BillingManager gets
                // later events; get() returns null once the listener has been collected.
                WeakReference<PurchaseListener> listener = BillingManager.listener;
                if (listener != null) {
                    PurchaseListener purchaseListener = listener.get();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseCanceled(billingResult, list);
                    }
                }
            } else if (responseCode == 7) {
                if (BillingManager.INSTANCE == null) {
                    throw null;
                }
                WeakReference<PurchaseListener> listener = BillingManager.listener;
                if (listener != null) {
                    PurchaseListener purchaseListener = listener.get();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseAlreadyOwned(billingResult, list);
                    }
                }
            } else {
                final String msg = "Google Play Error:" + billingResult.getResponseCode() + " -- " + billingResult.getDebugMessage();
                if (msg == null) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    throw null;
                }

                if (BillingManager.INSTANCE == null) {
                    throw null;
                }
                WeakReference<PurchaseListener> listener = BillingManager.listener;
                if (listener != null) {
                    PurchaseListener purchaseListener = listener.get();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseFailed(billingResult, list);
                    }
                }
            }
        } else {
            // On success each purchase is delivered separately: one onPurchased call
            // per purchase, and none for an empty list.
            for (Purchase purchase : list) {
                // The listener is read again for each purchase, so if it is collected partway
                // through, the remaining purchases are not delivered.
                BillingManager billingManager = BillingManager.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                if (billingManager == null) {
                    throw null;
                }
                WeakReference<PurchaseListener> listener = BillingManager.listener;
                if (listener != null) {
                    PurchaseListener purchaseListener = listener.get();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchased(billingResult, purchase);
                    }
                }
            }
        }
    }
}
