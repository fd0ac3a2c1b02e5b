/*
 * Shows the feedback types from array_feedback as a selectable list and passes the choice back to
 * FeedbackActivity. setupBinding builds the rows and hands them to showFeedbacks through the
 * presenter's weak view reference. It also preselects the bean from the launch Intent's "type"
 * extra and installs an item-click handler. Refresh and load-more are turned off, and onRefresh
 * and onLoadMore are left empty.
 */
package com.beldatra.gospel.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.mvp.presenter.FeedbackListPresenter;
import com.beldatra.gospel.vo.FeedbackBean;

import app.vpn.ui.items.FeedbackItemBinder;
import app.ui.decor.BottomDividerDecoration;
import app.ui.base.BaseListActivity;
import app.binding.ListRefreshBindingBase;
import app.view.callback.FeedbackView;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

/**
 * 用户反馈选择类型界面</p>
 */
public final class FeedbackListActivity extends BaseListActivity implements FeedbackView {

    /**
     * Created on the first getAdapter call through FeedbackItemBinderSupplier.
     */
    public final Lazy<FeedbackItemBinder> adapterLazy = LazyKt.lazy(FeedbackItemBinderSupplier.INSTANCE);

    public HashMap<Integer, View> viewCache;

    @Override
    public BasePresenter createPresenter() {
        return new FeedbackListPresenter(this);
    }

    @Override
    public void setupBinding(ListRefreshBindingBase binding) {
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            ArrayList<FeedbackBean> list = new ArrayList<>();
            String[] types = getResources().getStringArray(R.array.array_feedback);
            // Ids are 1-based in array order: three entries give ids 1, 2 and 3, which matches the
            // id 1 that FeedbackActivity gives the first entry.
            int id = 0;
            for (String type : types) {
                id++;
                list.add(new FeedbackBean(type, id));
            }
            // The rows reach the adapter only while the presenter still holds a live view;
            // otherwise the list stays empty.
            WeakReference viewReference = presenter.view;
            if (viewReference != null) {
                FeedbackView view = (FeedbackView) viewReference.get();
                if (view != null) {
                    view.showFeedbacks(list);
                }
            }
        }
        // A missing "type" extra sets the adapter's selected to null.
        FeedbackBean bean = (FeedbackBean) this.getIntent().getParcelableExtra("type");
        this.getAdapter().selected = bean;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(this.getAdapter());
        binding.recyclerView.addItemDecoration(new BottomDividerDecoration(1));
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // Both gestures are off because the list is fixed and built locally.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Stores the choice in the intent and in FeedbackActivity.selectedType, sets
        // RESULT_OK, then finishes.
        final class ItemClickHandler extends Lambda<Unit> implements Function1<FeedbackBean, Unit> {
            @Override
            public Unit invoke(FeedbackBean item) {
                FeedbackListActivity.this.getIntent().putExtra("type", item);
                FeedbackListActivity.this.setResult(RESULT_OK);
                FeedbackActivity.selectedType = item;
                FeedbackListActivity.this.finish();
                return Unit.INSTANCE;
            }

            public ItemClickHandler() {
                super(1);
            }
        }
        this.getAdapter().onItemClick = new ItemClickHandler();
    }

    @Override
    public void showFeedbacks(List<FeedbackBean> list) {
        this.getAdapter().setItems(list);
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup is stored but looked up again next time, since get returns null for it as
        // well.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public String getTitleText() {
        return this.getString(R.string.title_offer_type);
    }

    public final FeedbackItemBinder getAdapter() {
        return this.adapterLazy.getValue();
    }
}
