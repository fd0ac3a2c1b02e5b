package unnamed;

import com.beldatra.gospel.vo.LoginBean;

import r.q.a.p_2;

import r.q.b.g;

/**
 * Kinds 0 and 1 behave the same. A non-null LoginBean returns r.l.a with nothing done, and null
 * never returns normally. The Integer is unused.
 */
public final class LoginResultAction extends r.q.b.h implements p_2<LoginBean, Integer, r.l> {
    public static final LoginResultAction ALT_INSTANCE = new LoginResultAction(1);
    public static final LoginResultAction DEFAULT_INSTANCE = new LoginResultAction(0);
    public final int $kind;

    @Override
    public final Object a(Object obj, Object obj2) {
        return invoke((LoginBean) obj, ((Number) obj2).intValue());
    }

    public LoginResultAction(int i) {
        super(2);
        this.$kind = i;
    }

    private r.l invoke(LoginBean loginBean, int i) {
        int i2 = this.$kind;
        if (i2 != 0) {
            if (i2 == 1) {
                if (loginBean != null) {
                    return r.l.a;
                }
                g.f("<anonymous parameter 0>");
                throw null;
            }
            throw null;
        } else if (loginBean != null) {
            return r.l.a;
        } else {
            g.f("<anonymous parameter 0>");
            throw null;
        }
    }
}
