package app.auth;

import com.beldatra.gospel.vo.TaskPushBean;

import java.lang.ref.WeakReference;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskPushLoader extends BaseModel {
    public TaskPushLoader() {
        super(null);
    }

    /**
     * Builds the pushTask request for taskId and passes it to loadDataDefault, along with
     * callback and requestCode unchanged.
     */
    public final void pushTask(String taskId, Function2<? super TaskPushBean, ? super Integer, Unit> callback, int requestCode) {
        BaseModel.loadDataDefault(this, serviceApi.pushTask(taskId), callback, null, requestCode, 4, null);
    }

    public TaskPushLoader(WeakReference<? extends ViewCallback> viewRef) {
        super(viewRef);
    }
}
