package app.payment;

/**
 * Holds callback and listener in final fields that are set only in the constructor.
 */
public final class LoadCallbackWrapper extends d.f.b.c.a.d0.c {
    public final r.q.a.p_2 callback;
    public final d.f.b.c.a.d0.a listener;

    public LoadCallbackWrapper(r.q.a.p_2 callback, d.f.b.c.a.d0.a listener) {
        super();
        this.callback = callback;
        this.listener = listener;
    }
}
