package app.auth;

import com.beldatra.gospel.net.BasePageResponse;
import com.beldatra.gospel.vo.TaskBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskPageCallback extends Lambda<Unit> implements Function2<BasePageResponse<List<? extends TaskBean>>, Integer, Unit> {
    public final Function2 callback;

    public TaskPageCallback(Function2 callback) {
        super(2);
        this.callback = callback;
    }

    /**
     * A null response or boxedCode throws before forwarding. Only getData() reaches callback; the page
     * wrapper stays here, and getData() is passed on unchecked.
     */
    @Override
    public Unit invoke(BasePageResponse<List<? extends TaskBean>> basePageResponse, Integer boxedCode) {
        int code = boxedCode.intValue();
        if (basePageResponse == null) {
            Intrinsics.checkNotNullParameter(basePageResponse, "data");
            throw null;
        }
        this.callback.invoke(basePageResponse.getData(), code);
        return Unit.INSTANCE;
    }
}
