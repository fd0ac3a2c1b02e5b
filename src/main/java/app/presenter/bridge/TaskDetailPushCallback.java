/*
 * Delivers a TaskPushBean to the TaskDetailPresenter's view as a two-argument Kotlin function of
 * data and request code. The view is looked up through its weak reference at call time.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskDetailPresenter;
import com.beldatra.gospel.vo.TaskPushBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskDetailView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskDetailPushCallback extends Lambda<Unit> implements Function2<TaskPushBean, Integer, Unit> {
    /**
     * Only its view field is read.
     */
    public final TaskDetailPresenter presenter;

    public TaskDetailPushCallback(TaskDetailPresenter taskDetailPresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = taskDetailPresenter;
    }

    /**
     * Passes the push result to showTaskPushDetail. A null taskPushBean or requestCode throws before the
     * view is read.
     */
    @Override
    public Unit invoke(TaskPushBean taskPushBean, Integer requestCode) {
        requestCode.intValue();
        if (taskPushBean == null) {
            // Names "data" in its NullPointerException.
            Intrinsics.checkNotNullParameter(taskPushBean, "data");
            throw null;
        }
        WeakReference<TaskDetailView> weakReference = this.presenter.view;
        // With no reference or a collected view, showTaskPushDetail is skipped and Unit is still
        // returned.
        if (weakReference != null) {
            TaskDetailView taskDetailView = weakReference.get();
            if (taskDetailView != null) {
                taskDetailView.showTaskPushDetail(taskPushBean);
            }
        }
        return Unit.INSTANCE;
    }
}
