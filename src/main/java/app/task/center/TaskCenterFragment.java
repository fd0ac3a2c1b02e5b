/*
 * Shows one tab of the task centre: a pull-to-refresh list of tasks for one type and sort key, fed
 * by a lazily built presenter. loadTasks sends one page request, plus a fixed-task request when
 * the type is 1, and counts them in pendingRequests. The answers come back through showTaskList,
 * showTaskPage and onError, which buffer them in items until the count reaches zero and then hand
 * the merged list to the adapter. Load-more answers skip the buffer and append straight to the
 * adapter. onViewCreated sets up the share dialog and its callbacks, and reporting a task leads to
 * a reload once the report is answered.
 */
package app.task.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.presenter.TaskCenterPresenter;
import com.beldatra.gospel.net.ErrorBody;
import com.beldatra.gospel.popup.TaskSortPopup;
import com.beldatra.gospel.ui.TaskCenterActivity;
import com.beldatra.gospel.vo.ShareTextBean;
import com.beldatra.gospel.vo.TaskBean;
import com.beldatra.gospel.vo.TaskPushBean;

import app.auth.TaskListCallback;
import app.binding.FragmentRefreshBinding;
import app.home.main.RewardAdManager;
import app.payment.ShareHelper;
import app.presenter.BaseModel;
import app.presenter.bridge.TaskCenterListCallback;
import app.presenter.bridge.TaskCenterPushCallback;
import app.presenter.bridge.TaskCenterTextCallback;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.view.callback.TaskListView;
import app.vpn.ui.items.TaskItemBinder;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class TaskCenterFragment extends BaseFragment implements TaskListView {

    public final Lazy adapter = kotlin.LazyKt.lazy(AdapterFactory.INSTANCE);
    public FragmentRefreshBinding binding;
    /**
     * Buffer for the answers of the current load round; fixed tasks go in front, page tasks
     * behind, and it is emptied once handed to the adapter.
     */
    public final List<TaskBean> items;

    public final Lazy presenter = kotlin.LazyKt.lazy(new PresenterFactory());
    /**
     * Set when a tapped task opens its detail screen, so onResume reloads the list once on return.
     */
    public boolean pendingRefresh;
    /**
     * Number of list requests sent by loadTasks but not yet answered or failed; load-more requests
     * are never counted here.
     */
    public int pendingRequests;
    public int taskType = 1;
    public String sortKey = "itime";
    /**
     * Page of the last page request; loadTasks resets it to 1 and the load-more listener raises it
     * by one per pull.
     */
    public int pageNumber = 1;
    /**
     * Lazy because its factory needs the host activity; it is first built when a task of type 2 is
     * tapped.
     */
    public final Lazy rewardAdManager = kotlin.LazyKt.lazy(new RewardAdManagerFactory());
    public final ShareHelper shareHelper = new ShareHelper();
    /**
     * Last share text from the server; while it is null the click handler shares an empty text.
     */
    public ShareTextBean shareText;

    public TaskCenterFragment() {
        this.items = new ArrayList<>();
    }

    /**
     * Stores type and sort in the arguments, which onViewCreated reads back over the field
     * defaults.
     */
    public static final TaskCenterFragment newInstance(int type, String sort) {
        TaskCenterFragment fragment = new TaskCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final TaskItemBinder getAdapter() {
        return (TaskItemBinder) this.adapter.getValue();
    }

    public final TaskCenterPresenter getPresenter() {
        return (TaskCenterPresenter) this.presenter.getValue();
    }

    /** Collects the results of parallel requests and hands them to the adapter once all have answered. */
    public final void appendTasks(List<? extends TaskBean> tasks, boolean fromTop) {
        // Fixed tasks arrive with fromTop true and are inserted at index 0, so they end up above
        // the page results whichever of the two answers arrives first.
        if (fromTop) {
            this.items.addAll(0, tasks);
        } else {
            this.items.addAll(tasks);
        }
        // Example for type 1: two requests give a count of 2; the first answer drops it to 1 and
        // is only buffered, the second drops it to 0 and both sets are published together. Callers
        // decrement before calling, so this check sees the updated count.
        if (this.pendingRequests == 0) {
            getAdapter().setItems(this.items);
            // Emptied after publishing so the next round starts from an empty buffer.
            this.items.clear();
        }
    }

    public final void reportTask(String taskId) {
        TaskCenterPresenter presenter = getPresenter();
        // Code 105 marks the answer, which arrives in showTaskPushList and reloads the list.
        presenter.getTaskRepo().pushTask(taskId, new TaskCenterPushCallback(presenter), 105);
    }

    public final void loadTasks(boolean refresh, int taskType, String sortKey) {
        // A full load always restarts paging, so the next load-more asks for page 2.
        this.pageNumber = 1;
        if (taskType == 1) {
            TaskCenterPresenter presenter = getPresenter();
            // Fixed-task codes are 104 on refresh and 202 otherwise; onError treats both as
            // answered list requests.
            int requestCode = refresh ? 104 : 202;
            BaseModel repo = presenter.getTaskRepo();
            TaskCenterListCallback listCallback = new TaskCenterListCallback(presenter);
            BaseModel.loadDataDefault(repo, repo.serviceApi.getFixTaskList(), new TaskListCallback(listCallback), null, requestCode, 4, null);
            // Counted right after sending so the matching answer's decrement balances it.
            this.pendingRequests++;
        }
        // Page codes are 101 on refresh and 201 otherwise; with 101 the answer also ends the
        // refresh animation.
        getPresenter().loadTasks(taskType, sortKey, this.pageNumber, refresh ? 101 : 201);
        this.pendingRequests++;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the share helper's callback manager when it has one, which
        // is how share outcomes reach the callbacks registered in onViewCreated.
        CallbackManager callbackManager = this.shareHelper.callbackManager;
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onSortChanged(TaskSortPopup.TaskSortEntry taskSortEntry) {
        // Keeps the new sort so later refreshes, load-mores and reloads use it, then reloads page
        // 1 without the refresh flag.
        String sortKey = this.sortKey = taskSortEntry.sortTag;
        loadTasks(false, this.taskType, sortKey);
    }

    @Override
    public void onError(ErrorBody error, int requestCode) {
        // a failed list request still counts as answered
        if (requestCode == 101 || requestCode == 104 || requestCode == 201 || requestCode == 202) {
            // Appending an empty list still runs the publish check, so the other answer's tasks
            // reach the adapter once the count hits zero.
            this.pendingRequests--;
            appendTasks(CollectionsKt.<TaskBean>emptyList(), false);
        }
        // a failed refresh or load-more ends its animation, so that the list can be pulled again
        FragmentRefreshBinding fragmentRefreshBinding = this.binding;
        if (fragmentRefreshBinding != null && requestCode == 101) {
            fragmentRefreshBinding.refreshLayout.finishRefresh(false);
        }
        if (fragmentRefreshBinding != null && requestCode == 102) {
            fragmentRefreshBinding.refreshLayout.finishLoadMore(false);
        }
        super.onError(error, requestCode);
    }

    @Override
    public void showTaskList(List<? extends TaskBean> items, int requestCode) {
        // Fixed-task answers always count down and go to the top of the buffer.
        this.pendingRequests--;
        appendTasks(items, true);
    }

    @Override
    public void showTaskPage(List<? extends TaskBean> items, int requestCode) {
        // Load-more (102) was never counted by loadTasks, so only the other codes count down.
        if (requestCode != 102) this.pendingRequests--;
        if (requestCode != 101) {
            if (requestCode == 102) {
                FragmentRefreshBinding fragmentRefreshBinding = this.binding;
                if (fragmentRefreshBinding != null) {
                    SmartRefreshLayout smartRefreshLayout = fragmentRefreshBinding.refreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore(true);
                    }
                }
                // An empty further page shows a toast and leaves the adapter untouched.
                if (items.isEmpty()) {
                    AppUtils.showToast(getString(R.string.task_no_more));
                    return;
                }
                TaskItemBinder adapter = getAdapter();
                // Appends past the current end and notifies only that range; with 20 shown rows
                // and 10 new tasks it notifies positions 20 to 29.
                int start = adapter.items.size();
                adapter.items.addAll(items);
                int size = items.size();
                adapter.notifyItemRangeInserted(start, size);
                return;
            }
            // Codes other than 101, 102 and 201 stop here after counting down, so their tasks are
            // not shown.
            if (requestCode != 201) {
                return;
            }
        } else {
            FragmentRefreshBinding refreshBinding = this.binding;
            if (refreshBinding != null) {
                SmartRefreshLayout refreshLayout = refreshBinding.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
            }
        }
        // Reached for 101 and 201: page results go behind any buffered fixed tasks.
        appendTasks(items, false);
    }

    @Override
    public void showTaskShareText(ShareTextBean shareText) {
        // Kept for the click handler, which reads its content when a share task is tapped.
        this.shareText = shareText;
    }

    @Override
    public void showTaskPushList(TaskPushBean result) {
        // Answer to reportTask; reloads page 1 with the current type and sort.
        loadTasks(false, this.taskType, this.sortKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself.
        FragmentRefreshBinding inflated = FragmentRefreshBinding.inflate(inflater, container, false);
        this.binding = inflated;
        RecyclerView recyclerView = inflated.rvList;
        recyclerView.setAdapter(getAdapter());
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-down reloads from page 1; pull-up asks for the next page.
        inflated.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        inflated.refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // Taps on a task go to TaskItemClickHandler, which opens details, shares or shows an ad
        // depending on the task type.
        getAdapter().onClick = new TaskItemClickHandler(this);
        FragmentRefreshBinding fragmentRefreshBinding = this.binding;
        if (fragmentRefreshBinding != null) {
            return fragmentRefreshBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once after returning from a task detail screen, then clears the flag so later
        // resumes do not reload.
        if (this.pendingRefresh) {
            loadTasks(false, this.taskType, this.sortKey);
            this.pendingRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the defaults (type 1, sort "itime") stay; with arguments but no "type"
        // key, getInt gives 0.
        this.taskType = arguments != null ? arguments.getInt("type") : this.taskType;
        Bundle sortArguments = getArguments();
        String sort;
        if (sortArguments == null || (sort = sortArguments.getString("sort")) == null) {
            sort = this.sortKey;
        }
        this.sortKey = sort;
        FragmentActivity activity = requireActivity();
        // Only a TaskCenterActivity host offers the shared sort selection; it is observed with the
        // view lifecycle, so updates stop when the view is destroyed.
        if (activity instanceof TaskCenterActivity) {
            ((TaskCenterActivity) activity).selectedSort.observe(getViewLifecycleOwner(), new Observer<TaskSortPopup.TaskSortEntry>() {
                @Override
                public void onChanged(TaskSortPopup.TaskSortEntry entry) {
                    onSortChanged(entry);
                }
            });
        }
        // The first load counts its requests like any other load round.
        loadTasks(false, this.taskType, this.sortKey);
        // The share text is fetched only for type 1, with code 103.
        if (this.taskType == 1) {
            TaskCenterPresenter presenter = getPresenter();
            BaseModel repo = presenter.getTaskRepo();
            TaskCenterTextCallback textCallback = new TaskCenterTextCallback(presenter);
            BaseModel.loadDataDefault(repo, repo.serviceApi.getShareText(), textCallback, null, 103, 4, null);
        }
        ShareHelper shareHelper = this.shareHelper;
        FacebookShareCallback shareCallback = new FacebookShareCallback();
        ShareCancelLogger cancelLogger = ShareCancelLogger.INSTANCE;
        // The dialog is created before the callbacks are registered on the helper; the first
        // callback reports the "facebook" task on success and the second only logs.
        shareHelper.shareDialog = new ShareDialog(this);
        shareHelper.registerCallback(shareCallback, cancelLogger, null);
    }

    final class PresenterFactory extends Lambda<TaskCenterPresenter> implements Function0<TaskCenterPresenter> {
        PresenterFactory() {
            super(0);
        }

        @Override
        public TaskCenterPresenter invoke() {
            // The fragment itself is the presenter's view and receives the show and error calls
            // above.
            return new TaskCenterPresenter(TaskCenterFragment.this);
        }
    }

    final class RewardAdManagerFactory extends Lambda<RewardAdManager> implements Function0<RewardAdManager> {
        RewardAdManagerFactory() {
            super(0);
        }

        @Override
        public RewardAdManager invoke() {
            // requireActivity throws when the fragment is not attached; the first use comes from a
            // task tap.
            FragmentActivity activity = TaskCenterFragment.this.requireActivity();
            return new RewardAdManager(activity);
        }
    }

    /** Reports the Facebook share task once sharing succeeded. */
    final class FacebookShareCallback extends Lambda<Unit> implements Function1<Object, Unit> {
        FacebookShareCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Object shareResult) {
            // Reports the same id the click handler checks for, so the list reloads after a
            // successful share.
            TaskCenterFragment.this.reportTask("facebook");
            return Unit.INSTANCE;
        }
    }

}
