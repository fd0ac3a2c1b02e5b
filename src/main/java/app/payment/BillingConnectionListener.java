package app.payment;

/**
 * Reports setup results to the callback. A non-zero result closes the connection first.
 */
public final class BillingConnectionListener implements d.b.a.a.d_2
{
    public final int resultCode;
    public final r.q.a.l callback;

    @Override
    public void a(final d.b.a.a.f billingResult) {
        if (billingResult == null) {
            r.q.b.g.f("billingResult");
            throw null;
        }
        final String message = "Google Play connect Finished：" + billingResult.a + " -- " + billingResult.b;
        String tag = null;
        if ((0x2 & 0x2) != 0x0) {
            tag = "CLog";
        }
        if (message == null) {
            r.q.b.g.f("msg");
            throw null;
        }
        if (tag == null) {
            r.q.b.g.f("tag");
            throw null;
        }
        // Ending runs before the callback, so on failure the callback sees a client that is
        // already shut down.
        if (billingResult.a != 0) {
            BillingManager.INSTANCE.endConnection();
        }
        this.callback.b(billingResult);
    }

    @Override
    public void b() {
        // On disconnect it reconnects with this same listener. There is no retry limit and no
        // delay.
        BillingManager.INSTANCE.getBillingClient().b(this);
        String tag = null;
        if ((0x2 & 0x2) != 0x0) {
            tag = "CLog";
        }
        if (tag == null) {
            r.q.b.g.f("tag");
            throw null;
        }
    }

    public BillingConnectionListener(final int resultCode, final r.q.a.l onFinished) {
        this.resultCode = resultCode;
        this.callback = onFinished;
    }
}
