/*
 * Forwards a TaskDetailBean to the TaskDetailPresenter's view through a two-argument Kotlin
 * function of data and request code. The presenter is fixed at construction, and its weak view
 * reference is read anew on each invoke.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskDetailPresenter;
import com.beldatra.gospel.vo.TaskDetailBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskDetailView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskDetailCallback extends Lambda<Unit> implements Function2<TaskDetailBean, Integer, Unit> {
    public final TaskDetailPresenter presenter;

    public TaskDetailCallback(TaskDetailPresenter taskDetailPresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = taskDetailPresenter;
    }

    /**
     * Passes the detail to showTaskDetail. A null taskDetailBean or requestCode throws, and the Integer is
     * otherwise unused.
     */
    @Override
    public Unit invoke(TaskDetailBean taskDetailBean, Integer requestCode) {
        requestCode.intValue();
        if (taskDetailBean == null) {
            // Names "data" in its NullPointerException.
            Intrinsics.checkNotNullParameter(taskDetailBean, "data");
            throw null;
        }
        WeakReference<TaskDetailView> weakReference = this.presenter.view;
        // A null reference or a collected view drops the detail without error.
        if (weakReference != null) {
            TaskDetailView taskDetailView = weakReference.get();
            if (taskDetailView != null) {
                taskDetailView.showTaskDetail(taskDetailBean);
            }
        }
        return Unit.INSTANCE;
    }
}
