/*
 * Handles the pull-up gesture on the task list by asking the fragment's presenter for the next
 * page, using the fragment's current type and sort.
 */
package app.task.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {

    public final TaskCenterFragment fragment;

    public LoadMoreListener(TaskCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        TaskCenterFragment taskCenterFragment = this.fragment;
        int taskType = taskCenterFragment.taskType;
        String sortKey = taskCenterFragment.sortKey;
        // Raises the shared page counter before the request, so page 1 becomes 2; code 102 sends
        // the answer to the append branch of showTaskPage.
        taskCenterFragment.pageNumber++;
        taskCenterFragment.getPresenter().loadTasks(taskType, sortKey, taskCenterFragment.pageNumber, 102);
    }

}
