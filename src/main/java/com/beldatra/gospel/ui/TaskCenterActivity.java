/*
 * Sets up the task center screen: a sort selector backed by TaskSortPopup, and a ViewPager2 with
 * two TaskCenterFragment pages linked to a TabLayout. initViews builds the popup from two sort
 * options and shows the first option's title. It then attaches TaskSortAction as the popup's
 * listener, fills the pager adapter's fragment list and links the tabs to the pager.
 * TaskCenterPresenter is created through createPresenter and reports back through the TaskListView
 * methods.
 */
package com.beldatra.gospel.ui;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.mvp.presenter.TaskCenterPresenter;
import com.beldatra.gospel.popup.TaskSortPopup;
import com.beldatra.gospel.vo.ShareTextBean;
import com.beldatra.gospel.vo.TaskBean;
import com.beldatra.gospel.vo.TaskPushBean;

import app.vpn.ui.items.TaskCenterPagerAdapter;
import app.ui.base.BaseActivity;
import app.binding.TaskCenterBaseBinding;
import app.listener.TaskCenterPopupClickListener;
import app.listener.TaskSortAction;
import app.listener.TaskTabTitleProvider;
import app.task.center.TaskCenterFragment;
import app.view.callback.TaskListView;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class TaskCenterActivity extends BaseActivity implements TaskListView {

    /**
     * Created on the first getValue; initViews fills its fragment list and then hands this same
     * instance to the pager.
     */
    public final Lazy<TaskCenterPagerAdapter> adapterLazy = LazyKt.lazy(() -> new TaskCenterPagerAdapter(TaskCenterActivity.this));
    public final MutableLiveData<TaskSortPopup.TaskSortEntry> selectedSort = new MutableLiveData<>();

    /**
     * Null until initViews assigns it, which is why the listener assignment below checks it first.
     */
    public TaskSortPopup sortPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initToolbar(Toolbar toolbar, AppCompatTextView title) {
        if (null != title) {
            title.setText(R.string.home_task);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new TaskCenterPresenter(this);
    }

    @Override
    public void initViews(ViewDataBinding b) {
        TaskCenterBaseBinding binding = (TaskCenterBaseBinding) b;
        // Each entry pairs a display title with a sort key, "itime" or "time"; the first entry
        // acts as the default.
        List<TaskSortPopup.TaskSortEntry> options = CollectionsKt.mutableListOf(new TaskSortPopup.TaskSortEntry[]{
                new TaskSortPopup.TaskSortEntry("Latest release", "itime", 0),
                new TaskSortPopup.TaskSortEntry("Best reward", "time", 0)});
        sortPopup = new TaskSortPopup(this, options);

        TaskSortPopup.TaskSortEntry firstEntry = options.get(0);
        TextView sortText = binding.sortText;
        Intrinsics.checkExpressionValueIsNotNull(sortText, "binding.tvTaskCenterSort");
        // The label shown at start comes from options.get(0), so reordering the list changes the
        // default text.
        sortText.setText(firstEntry.title);

        TaskSortPopup popup = this.sortPopup;
        if (null != popup) {
            popup.onSelectListener = new TaskSortAction(this, binding);
        }

        // Add pages
        TaskCenterPagerAdapter adapter = adapterLazy.getValue();
        // Both pages start with the "itime" key, the key of the default first option; the first
        // argument, 1 or 2, is what tells the two pages apart.
        Fragment[] fragments = {TaskCenterFragment.newInstance(1, "itime"),
                TaskCenterFragment.newInstance(2, "itime")};
        // Clearing first keeps the adapter at exactly two pages if initViews runs again on the
        // same adapter.
        adapter.getFragments().clear();
        CollectionsKt.addAll(adapter.getFragments(), fragments);

        ViewPager2 viewPager = binding.viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.vpTaskCenter");
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws when the ViewPager2 has no adapter.
        viewPager.setAdapter(adapterLazy.getValue());

        // Attach the tabs to the pager and keep both in sync
        // Attaching the same mediator twice is rejected.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, TaskTabTitleProvider.INSTANCE).attach();

        binding.sortLayout.setOnClickListener(new TaskCenterPopupClickListener(this));
    }

    @Override
    public void showTaskList(List<? extends TaskBean> tasks, int type) {
    }

    @Override
    public void showTaskPage(List<? extends TaskBean> tasks, int type) {
    }

    @Override
    public void showTaskShareText(ShareTextBean text) {
    }

    @Override
    public void showTaskPushList(TaskPushBean push) {
    }

}
