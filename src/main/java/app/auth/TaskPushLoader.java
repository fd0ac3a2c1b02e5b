package app.auth;

import com.beldatra.gospel.vo.TaskPushBean;

import java.lang.ref.WeakReference;

import app.presenter.BasePresenter2;
import app.presenter.ViewCallback;
import r.l;
import r.q.a.p_2;

public final class TaskPushLoader extends BasePresenter2 {
    public TaskPushLoader() {
        super(null);
    }

    /**
     * Builds the pushTask request for taskId and passes it to loadData$default, along with
     * callback and i unchanged.
     */
    public final void pushTask(String taskId, p_2<? super TaskPushBean, ? super Integer, l> callback, int i) {
        BasePresenter2.loadData$default(this, serviceApi.pushTask(taskId), callback, null, i, 4, null);
    }

    public TaskPushLoader(WeakReference<? extends ViewCallback> weakReference) {
        super(weakReference);
    }
}
