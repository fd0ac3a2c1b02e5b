/*
 * Receives the result of a BillingClient connection attempt started by BillingManager.connect and
 * hands it to the stored callback. A failed setup closes the client before the callback runs. A
 * service disconnect starts a new attempt with this same listener, so the callback can fire again.
 */
package app.payment;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class BillingConnectionListener implements BillingClientStateListener
{
    public final int resultCode;
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        if (billingResult == null) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            throw null;
        }
        final String message = "Google Play connect Finished：" + billingResult.getResponseCode() + " -- " + billingResult.getDebugMessage();
        String tag = null;
        if ((0x2 & 0x2) != 0x0) {
            tag = "CLog";
        }
        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "msg");
            throw null;
        }
        if (tag == null) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            throw null;
        }
        // 0 is BillingResponseCode.OK; any other code ends the connection first, so on failure the
        // callback sees a closed client.
        if (billingResult.getResponseCode() != 0) {
            BillingManager.INSTANCE.endConnection();
        }
        this.callback.invoke(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Each disconnect starts one new attempt, and its outcome arrives in
        // onBillingSetupFinished above.
        BillingManager.INSTANCE.getBillingClient().startConnection(this);
        String tag = null;
        if ((0x2 & 0x2) != 0x0) {
            tag = "CLog";
        }
        if (tag == null) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            throw null;
        }
    }

    public BillingConnectionListener(final int resultCode, final kotlin.jvm.functions.Function1 onFinished) {
        this.resultCode = resultCode;
        this.callback = onFinished;
    }
}
