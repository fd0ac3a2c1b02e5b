package com.beldatra.gospel.receiver;

import com.beldatra.gospel.vo.TaskPushBean;

import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

/**
 * A single shared instance. It null-checks the pushed bean, ignores the code, and returns the same
 * value in every case.
 */
public final class TaskPushCallback extends h implements p_2<TaskPushBean, Integer, l> {

    public static final TaskPushCallback INSTANCE = new TaskPushCallback();

    @Override
    public Object a(Object o, Object o2) {
        TaskPushBean it = (TaskPushBean) o;
        int code = ((Number) o2).intValue();

        if (it == null) {
            g.f("<anonymous parameter 0>");
        }

        return l.a;
    }

    public TaskPushCallback() {
        super(2);
    }
}
