package app.payment;

/**
 * Holds no state, so one shared instance serves every ShareHelper.
 */
public final class InstallPromptAction extends r.q.b.h implements r.q.a.a<r.l>
{
    public static final InstallPromptAction INSTANCE;

    @Override
    public Object invoke() {
        d.f.b.d.b0.g.H0("Please install Facebook first");
        return r.l.a;
    }

    static {
        INSTANCE = new InstallPromptAction();
    }

    public InstallPromptAction() {
        super(0);
    }
}
