package app.view.callback;

import com.beldatra.gospel.vo.TaskDetailBean;
import com.beldatra.gospel.vo.TaskPushBean;
import com.beldatra.gospel.vo.TaskStartBean;

import app.presenter.ViewCallback;

/**
 * View callbacks for a single task: its push details, its detail data, and the result of starting
 * it.
 */
public interface TaskDetailView extends ViewCallback {
    void showTaskPushDetail(TaskPushBean push);

    void showTaskDetail(TaskDetailBean detail);

    void showTaskStart(TaskStartBean start);
}
