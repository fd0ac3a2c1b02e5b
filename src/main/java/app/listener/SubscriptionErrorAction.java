package app.listener;

public final class SubscriptionErrorAction extends r.q.b.h implements r.q.a.p_2<Integer, String, r.l> {
    public final SubscriptionQueryAction owner;

    public SubscriptionErrorAction(SubscriptionQueryAction subscriptionQueryAction) {
        super(2);
        this.owner = subscriptionQueryAction;
    }

    @Override public r.l a(Integer code, String message) {
        int intValue = code.intValue();
        if (message == null) {
            r.q.b.g.f("msg");
            throw null;
        }
        this.owner.activity.onLoadEnd(200);
        d.f.b.d.b0.g.G(message);
        return r.l.a;
    }
}
