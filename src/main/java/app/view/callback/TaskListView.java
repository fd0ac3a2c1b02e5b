package app.view.callback;

import com.beldatra.gospel.vo.ShareTextBean;
import com.beldatra.gospel.vo.TaskBean;
import com.beldatra.gospel.vo.TaskPushBean;

import app.presenter.ViewCallback;

import java.util.List;

/**
 * View callbacks for task lists, with share text and push results.
 */
public interface TaskListView extends ViewCallback {
    /**
     * Both list callbacks pass the page number next to the tasks, so the view can tell which page
     * it received.
     */
    void showTaskPage(List<? extends TaskBean> tasks, int page);

    void showTaskShareText(ShareTextBean text);

    void showTaskPushList(TaskPushBean push);

    void showTaskList(List<? extends TaskBean> tasks, int page);
}
