/*
 * Stand-in for com.android.billingclient.api.BillingClient of Play Billing (not served by any
 * registry, and no Play Store on this machine); not the real library. It answers UNPAID: the store
 * offers no product and owns no purchase, and a purchase flow ends as cancelled by the user. Only a
 * test's own call may change that: addTestSkuDetails puts a product in the store, setTestPurchase
 * sets the purchase the next flow for that product ends with. Answers arrive on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final List<SkuDetails> storeSkus = new ArrayList<>();
    /** Purchases the store account owns, with the product type each was bought as. */
    private static final Map<Purchase, String> ownedPurchases = new LinkedHashMap<>();
    private static Purchase nextPurchase;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the store offers this product (a plain run offers none). */
    public static synchronized void addTestSkuDetails(SkuDetails skuDetails) {
        storeSkus.add(skuDetails);
    }

    /** Test hook: the next purchase flow for this purchase's product ends with it (else: cancelled). */
    public static synchronized void setTestPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    /** Test hook: back to the empty store. */
    public static synchronized void resetTestStore() {
        storeSkus.clear();
        ownedPurchases.clear();
        nextPurchase = null;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return disconnected();
        }
        return result(BillingResponseCode.OK, "");
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails details : storeSkus) {
                if (params.getSkuType().equals(details.getType()) && params.getSkusList().contains(details.getSku())) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Map.Entry<Purchase, String> owned : ownedPurchases.entrySet()) {
                if (owned.getValue().equals(skuType)) {
                    found.add(owned.getKey());
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), found);
    }

    /**
     * Starts the purchase flow; its outcome goes to the PurchasesUpdatedListener: ITEM_ALREADY_OWNED
     * while an unconsumed purchase of this product is owned, the purchase a test set for this
     * product, else USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        SkuDetails product = params.getSkuDetails();
        Purchase bought = null;
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (Purchase purchase : ownedPurchases.keySet()) {
                owned |= purchase.getSku().equals(product.getSku());
            }
            if (!owned && nextPurchase != null && nextPurchase.getSku().equals(product.getSku())) {
                bought = nextPurchase;
                nextPurchase = null;
                ownedPurchases.put(bought, product.getType());
            }
        }
        if (owned) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned"), null));
        } else if (bought == null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow"), null));
        } else {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(bought);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        }
        return result(BillingResponseCode.OK, "");
    }

    /** Consumes an owned purchase, so it can be bought again; other tokens answer ITEM_NOT_OWNED. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        if (!ready) {
            mainHandler.post(() -> listener.onConsumeResponse(disconnected(), token));
            return;
        }
        boolean consumed = false;
        synchronized (BillingClient.class) {
            for (Purchase owned : ownedPurchases.keySet()) {
                if (owned.getPurchaseToken().equals(token)) {
                    ownedPurchases.remove(owned);
                    consumed = true;
                    break;
                }
            }
        }
        BillingResult answer = consumed
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        mainHandler.post(() -> listener.onConsumeResponse(answer, token));
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
