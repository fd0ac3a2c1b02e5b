package app.view.callback;

import com.beldatra.gospel.vo.ShareBean;
import com.beldatra.gospel.vo.ShareTextBean;
import com.beldatra.gospel.vo.TaskPushBean;

import app.presenter.ViewCallback;

/**
 * View callbacks for sharing: share data, share text, and a task push result.
 */
public interface ShareView extends ViewCallback {
    void showShare(ShareBean share);

    void showShareText(ShareTextBean text);

    /**
     * Uses the same TaskPushBean type that the task list and task detail views receive.
     */
    void showTaskPush(TaskPushBean push);
}
