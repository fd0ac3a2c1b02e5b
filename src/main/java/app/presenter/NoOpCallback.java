package app.presenter;

import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

/**
 * Stateless callback used as the logout result handler. It rejects a null first argument and
 * otherwise ignores both arguments.
 */
public final class NoOpCallback extends h implements p_2<Object, Integer, l> {
    public static final NoOpCallback instance = new NoOpCallback();

    public NoOpCallback() {
        super(2);
    }

    @Override
    public l a(Object obj, Integer requestCodeObj) {
        int num = ((Number)requestCodeObj).intValue();
        if (obj == null) {
            g.f("<anonymous parameter 0>");
            throw null;
        } else {
            return l.a;
        }
    }
}
