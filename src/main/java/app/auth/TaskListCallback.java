package app.auth;

import com.beldatra.gospel.vo.TaskBean;

import java.util.List;

import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class TaskListCallback extends h implements p_2<List<? extends TaskBean>, Integer, l> {
    public final p_2 callback;

    public TaskListCallback(p_2 callback) {
        super(2);
        this.callback = callback;
    }

    /**
     * Unboxes num first, so a null num throws before the list check. A null list is never passed
     * to callback.
     */
    @Override
    public l a(List<? extends TaskBean> list, Integer num) {
        int i = num.intValue();
        if (list == null) {
            g.f("data");
            throw null;
        }
        this.callback.a(list, i);
        return l.a;
    }
}
