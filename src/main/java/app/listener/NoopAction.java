package app.listener;

public final class NoopAction extends r.q.b.h implements r.q.a.a<r.l> {
    public static final NoopAction instance = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override public r.l invoke() {
        return r.l.a;
    }
}
