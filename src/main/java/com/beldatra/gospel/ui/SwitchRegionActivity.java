/*
 * Lists VPN regions for the user to pick from, with an "auto" entry in front, on a pull-to-refresh
 * list screen backed by NodePresenter. setupBinding preselects the stored area id, attaches the
 * adapter, installs the selection handler and starts the first load. onRefresh reloads, and
 * showVpnAreas rebuilds the whole list each time. Whether entries can be clicked follows the VIP
 * status from AppSession, and a selection is refused while the VPN is reported as connected.
 */
package com.beldatra.gospel.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.mvp.presenter.NodePresenter;
import com.beldatra.gospel.vo.VPNNodeAreaBean;

import app.vpn.ui.items.RegionItemBinder;
import app.ui.decor.SpacingItemDecoration;
import app.ui.base.BaseListActivity;
import app.binding.ListRefreshBindingBase;
import app.payment.AppStateStore;
import app.notification.AppSession;
import app.view.callback.VpnAreaView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import kotlin.LazyKt;

public final class SwitchRegionActivity extends BaseListActivity implements VpnAreaView {

    /**
     * Created on the first getAdapter call and shared by setupBinding and showVpnAreas.
     */
    public final Lazy<RegionItemBinder> adapterLazy = LazyKt.lazy(() ->
            new RegionItemBinder(SwitchRegionActivity.this));

    @Override
    public String getTitleText() {
        String string = getString(R.string.home_region);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.home_region)");
        return string;
    }

    @Override
    public BasePresenter createPresenter() {
        return new NodePresenter(this);
    }

    public final RegionItemBinder getAdapter() {
        return adapterLazy.getValue();
    }

    @Override
    public void showVpnAreas(List<? extends VPNNodeAreaBean> areas) {
        // Ending the refresh first stops the spinner for every result.
        ListRefreshBindingBase b = (ListRefreshBindingBase) binding;
        if (null != b) {
            SmartRefreshLayout refreshLayout = b.refreshLayout;
            if (null != refreshLayout) {
                refreshLayout.finishRefresh(true);
            }
        }

        // The auto region comes first, followed by the loaded areas
        ArrayList<VPNNodeAreaBean> items = new ArrayList<>();
        // Built fresh on each call, so repeated refreshes still add exactly one auto entry ahead
        // of the loaded areas.
        VPNNodeAreaBean autoArea = new VPNNodeAreaBean();
        autoArea.id = "auto";
        autoArea.name = getString(R.string.title_auto);
        autoArea.canClick = AppSession.INSTANCE.isVip();
        autoArea.isAuto = true;
        items.add(autoArea);
        // The loaded beans are changed in place, so canClick is set on the presenter's own objects
        // before they are copied into items.
        for (VPNNodeAreaBean area: areas) {
            area.canClick = AppSession.INSTANCE.isVip();
        }
        items.addAll(areas);

        // Refresh UI
        if (items.isEmpty()) {
            ListRefreshBindingBase base = (ListRefreshBindingBase) binding;
            if (null != base) {
                base.setRefreshEnabled(true);
            }
        } else {
            getAdapter().setItems(items);
        }
    }

    @Override
    public void setupBinding(ListRefreshBindingBase b) {
        // Init data
        RegionItemBinder adapter = getAdapter();
        // Set before the adapter is attached and before any data is loaded, so the stored area id
        // is already in place when items first arrive.
        adapter.selectedId = AppSession.INSTANCE.getNodeAreaId();
        // Setup view
        RecyclerView recyclerView = b.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.rvCommon");
        recyclerView.setAdapter(getAdapter());
        b.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 1));
        // Be invoked on item clicked
        getAdapter().onSelect = area -> {
            // A null or false value counts as "not connected". Only Boolean.TRUE blocks the switch.
            boolean vpnConnected  = Intrinsics.areEqual(
                    AppStateStore.vpnConnected.getValue(), Boolean.TRUE);
            if (vpnConnected) {
                AppUtils.showToast(this.getString(R.string.toast_vpn_node));
                return false;
            }

            // The area is stored before finish is called, so it is already saved when this screen
            // closes.
            AppStateStore.setNodeArea(area);
            AppUtils.showTip(getString(
                    R.string.toast_vpn_node_change,
                    area.name));
            finish();
            return true;
        };
        // Load data
        NodePresenter p = (NodePresenter) presenter;
        if (null != p) {
            // initial load
            p.loadNodes(200);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        ListRefreshBindingBase base = (ListRefreshBindingBase) binding;
        if (null != base) {
            SmartRefreshLayout refreshLayout = base.refreshLayout;
            if (null != refreshLayout) {
                // Nothing more is fetched; the load-more gesture closes at once as successful.
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        NodePresenter p = (NodePresenter) presenter;
        if (null != p) {
            // refresh
            p.loadNodes(100);
        }
    }

    public HashMap<Integer, View> viewCache;

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

}
