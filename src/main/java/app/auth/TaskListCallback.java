package app.auth;

import com.beldatra.gospel.vo.TaskBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskListCallback extends Lambda<Unit> implements Function2<List<? extends TaskBean>, Integer, Unit> {
    public final Function2 callback;

    public TaskListCallback(Function2 callback) {
        super(2);
        this.callback = callback;
    }

    /**
     * Unboxes boxedCode first, so a null boxedCode throws before the list check. A null list is never passed
     * to callback.
     */
    @Override
    public Unit invoke(List<? extends TaskBean> list, Integer boxedCode) {
        int code = boxedCode.intValue();
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "data");
            throw null;
        }
        this.callback.invoke(list, code);
        return Unit.INSTANCE;
    }
}
