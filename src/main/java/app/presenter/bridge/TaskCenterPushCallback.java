/*
 * Passes a TaskPushBean to the TaskCenterPresenter's task-list view as a two-argument Kotlin
 * function of data and request code. The weak view reference is read only when invoke runs.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskCenterPresenter;
import com.beldatra.gospel.vo.TaskPushBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskCenterPushCallback extends Lambda<Unit> implements Function2<TaskPushBean, Integer, Unit> {
    /**
     * Only its view field is read.
     */
    public final TaskCenterPresenter presenter;

    public TaskCenterPushCallback(TaskCenterPresenter taskCenterPresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = taskCenterPresenter;
    }

    /**
     * Passes the push result to showTaskPushList. A null taskPushBean or requestCode throws before the
     * view is looked up.
     */
    @Override
    public Unit invoke(TaskPushBean taskPushBean, Integer requestCode) {
        requestCode.intValue();
        if (taskPushBean == null) {
            // Names "data" in its NullPointerException.
            Intrinsics.checkNotNullParameter(taskPushBean, "data");
            throw null;
        }
        WeakReference<TaskListView> weakReference = this.presenter.view;
        // A null reference or a collected view skips showTaskPushList, and Unit is still returned.
        if (weakReference != null) {
            TaskListView taskListView = weakReference.get();
            if (taskListView != null) {
                taskListView.showTaskPushList(taskPushBean);
            }
        }
        return Unit.INSTANCE;
    }
}
