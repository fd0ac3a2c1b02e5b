/*
 * Handles the pull-down gesture by reloading the task list from page 1 with the fragment's current
 * type and sort, flagged as a refresh so the answer ends the refresh animation.
 */
package app.task.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListener implements OnRefreshListener {

    public final TaskCenterFragment fragment;

    public RefreshListener(TaskCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        TaskCenterFragment taskCenterFragment = this.fragment;
        taskCenterFragment.loadTasks(true, taskCenterFragment.taskType, taskCenterFragment.sortKey);
    }

}
