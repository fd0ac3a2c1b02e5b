package unnamed;

import com.beldatra.gospel.net.ErrorBody;

import r.q.a.p_2;

import r.q.b.g;

/**
 * Takes an ErrorBody and an Integer, and the Integer is unused. DEFAULT_INSTANCE passes "ReLogin
 * Fair:<code> -- <msg>" to g.G, while ALT_INSTANCE does nothing. A null ErrorBody never returns
 * normally.
 */
public final class ErrorLoginAction extends r.q.b.h implements p_2<ErrorBody, Integer, r.l> {
    public static final ErrorLoginAction ALT_INSTANCE = new ErrorLoginAction(1);
    public static final ErrorLoginAction DEFAULT_INSTANCE = new ErrorLoginAction(0);
    public final int $kind;

    @Override
    public final Object a(Object obj, Object obj2) {
        return invoke((ErrorBody) obj, ((Number) obj2).intValue());
    }

    public ErrorLoginAction(int i) {
        super(2);
        this.$kind = i;
    }

    private r.l invoke(ErrorBody errorBody, int i) {
        int i2 = this.$kind;
        if (i2 != 0) {
            if (i2 == 1) {
                if (errorBody != null) {
                    return r.l.a;
                }
                g.f("<anonymous parameter 0>");
                throw null;
            }
            throw null;
        } else if (errorBody != null) {
            d.f.b.d.b0.g.G("ReLogin Fair:" + errorBody.getCode() + " -- " + errorBody.getMsg());
            return r.l.a;
        } else {
            g.f("error");
            throw null;
        }
    }
}
