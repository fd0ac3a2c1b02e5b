package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskDetailPresenter;
import com.beldatra.gospel.vo.TaskStartBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskDetailView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class TaskDetailStartCallback extends h implements p_2<TaskStartBean, Integer, l> {
    public final TaskDetailPresenter presenter;

    public TaskDetailStartCallback(TaskDetailPresenter taskDetailPresenter) {
        super(2);
        this.presenter = taskDetailPresenter;
    }

    /**
     * Passes taskStartBean to showTaskStart. A null taskStartBean or num throws; the unboxed
     * Integer is discarded.
     */
    @Override
    public l a(TaskStartBean taskStartBean, Integer num) {
        num.intValue();
        if (taskStartBean == null) {
            g.f("data");
            throw null;
        }
        // If the view is missing or was collected, the start result is dropped without error and
        // the call completes normally.
        WeakReference<TaskDetailView> weakReference = this.presenter.view;
        if (weakReference != null) {
            TaskDetailView taskDetailView = weakReference.get();
            if (taskDetailView != null) {
                taskDetailView.showTaskStart(taskStartBean);
            }
        }
        return l.a;
    }
}
