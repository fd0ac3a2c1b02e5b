/*
 * Shows the people the user has invited in a pull-to-refresh list screen built on
 * BaseListActivity, with InvitedPresenter fetching the data and calling back through InvitedView.
 * setupBinding attaches the lazily created adapter and starts the first load. onRefresh asks the
 * presenter again, and showInvitedPersons closes the refresh indicator and hands the results to
 * the adapter. onLoadMore fetches nothing and only ends the load-more gesture.
 */
package com.beldatra.gospel.ui;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.mvp.presenter.InvitedPresenter;
import com.beldatra.gospel.vo.InvitedPersonBean;

import app.vpn.ui.items.InvitedItemBinder;
import app.ui.base.BaseListActivity;
import app.binding.ListRefreshBindingBase;
import app.view.callback.InvitedView;


import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class InvitedActivity extends BaseListActivity implements InvitedView {

    /**
     * Created on the first getValue, so setupBinding and showInvitedPersons share one binder
     * instance for the life of the activity.
     */
    public final Lazy<InvitedItemBinder> adapter = LazyKt.lazy(() -> new InvitedItemBinder());

    @Override
    public void showInvitedPersons(List<? extends InvitedPersonBean> invites) {
        // The refresh spinner is closed before the list is checked, so it stops both when results
        // arrive and when the list comes back empty.
        ListRefreshBindingBase binding = (ListRefreshBindingBase) this.binding;
        if (null != binding) {
            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (null != refreshLayout) {
                refreshLayout.finishRefresh(true);
            }
        }
        // An empty result leaves the adapter's current items in place and only keeps
        // pull-to-refresh enabled so the user can try again.
        if (invites.isEmpty()) {
            ListRefreshBindingBase b = (ListRefreshBindingBase) this.binding;
            if (null != b) {
                b.setRefreshEnabled(true);
            }
        } else {
            adapter.getValue().setItems(invites);
        }
    }

    @Override
    public String getTitleText() {
        String string = getString(R.string.title_invited);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.title_invited)");
        return string;
    }

    @Override
    public BasePresenter createPresenter() {
        return new InvitedPresenter(this);
    }

    @Override
    public void setupBinding(ListRefreshBindingBase tb) {
        // The adapter is attached before the load starts, so results delivered later to
        // showInvitedPersons have a list to appear in.
        tb.recyclerView.setAdapter(adapter.getValue());
        InvitedPresenter p = (InvitedPresenter) this.presenter;
        if (null != p) {
            // initial load
            p.loadInvitedPersons(200);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        ListRefreshBindingBase b = (ListRefreshBindingBase) this.binding;
        if (null != b) {
            SmartRefreshLayout refreshLayout = b.refreshLayout;
            if (null != refreshLayout) {
                // Nothing is fetched here; the load-more gesture is closed at once and reported as
                // successful.
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        InvitedPresenter p = (InvitedPresenter) this.presenter;
        if (null != p) {
            // refresh
            p.loadInvitedPersons(100);
        }
    }

    public HashMap<Integer, View> viewCache;

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
