package app.auth;

import com.beldatra.gospel.net.BasePageResponse;
import com.beldatra.gospel.vo.TaskBean;

import java.util.List;

import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class TaskPageCallback extends h implements p_2<BasePageResponse<List<? extends TaskBean>>, Integer, l> {
    public final p_2 callback;

    public TaskPageCallback(p_2 callback) {
        super(2);
        this.callback = callback;
    }

    /**
     * A null response or num throws before forwarding. Only getData() reaches callback; the page
     * wrapper stays here, and getData() is passed on unchecked.
     */
    @Override
    public l a(BasePageResponse<List<? extends TaskBean>> basePageResponse, Integer num) {
        int i = num.intValue();
        if (basePageResponse == null) {
            g.f("data");
            throw null;
        }
        this.callback.a(basePageResponse.getData(), i);
        return l.a;
    }
}
