/*
 * Sends a ShareTextBean to the TaskCenterPresenter's task-list view as a two-argument Kotlin
 * function of data and request code. The weak view reference is resolved on each call.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskCenterPresenter;
import com.beldatra.gospel.vo.ShareTextBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskCenterTextCallback extends Lambda<Unit> implements Function2<ShareTextBean, Integer, Unit> {
    /**
     * Only its view field is read.
     */
    public final TaskCenterPresenter presenter;

    public TaskCenterTextCallback(TaskCenterPresenter taskCenterPresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = taskCenterPresenter;
    }

    /**
     * Passes the share text to showTaskShareText. A null shareTextBean or requestCode throws, and the
     * Integer is ignored.
     */
    @Override
    public Unit invoke(ShareTextBean shareTextBean, Integer requestCode) {
        requestCode.intValue();
        if (shareTextBean == null) {
            // Names "data" in the NullPointerException it throws.
            Intrinsics.checkNotNullParameter(shareTextBean, "data");
            throw null;
        }
        WeakReference<TaskListView> weakReference = this.presenter.view;
        // Skipped when the reference is null or the view has been collected; nothing is retried.
        if (weakReference != null) {
            TaskListView taskListView = weakReference.get();
            if (taskListView != null) {
                taskListView.showTaskShareText(shareTextBean);
            }
        }
        return Unit.INSTANCE;
    }
}
