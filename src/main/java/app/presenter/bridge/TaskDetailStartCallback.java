/*
 * Hands a TaskStartBean to the TaskDetailPresenter's view as a two-argument Kotlin function of
 * data and request code. The weak view reference is resolved each time invoke runs.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskDetailPresenter;
import com.beldatra.gospel.vo.TaskStartBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskDetailView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskDetailStartCallback extends Lambda<Unit> implements Function2<TaskStartBean, Integer, Unit> {
    /**
     * Only its view field is read.
     */
    public final TaskDetailPresenter presenter;

    public TaskDetailStartCallback(TaskDetailPresenter taskDetailPresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = taskDetailPresenter;
    }

    /**
     * Passes taskStartBean to showTaskStart. A null taskStartBean or requestCode throws; the unboxed
     * Integer is discarded.
     */
    @Override
    public Unit invoke(TaskStartBean taskStartBean, Integer requestCode) {
        requestCode.intValue();
        if (taskStartBean == null) {
            // Names "data" in the NullPointerException it throws.
            Intrinsics.checkNotNullParameter(taskStartBean, "data");
            throw null;
        }
        WeakReference<TaskDetailView> weakReference = this.presenter.view;
        // A null reference or a collected view skips showTaskStart, and the bean is not kept.
        if (weakReference != null) {
            TaskDetailView taskDetailView = weakReference.get();
            if (taskDetailView != null) {
                taskDetailView.showTaskStart(taskStartBean);
            }
        }
        return Unit.INSTANCE;
    }
}
