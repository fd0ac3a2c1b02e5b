/*
 * Loads the VPN node areas: a lazily built ListModel runs the node-area call and passes the areas
 * to the view if it still exists.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.ListModel;
import app.view.callback.VpnAreaView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Region (VPN node area) list presenter.
 */
public final class NodePresenter extends BasePresenter<VpnAreaView> {
    public final Lazy<ListModel> model;

    public NodePresenter(VpnAreaView view) {
        super(view);
        // Kotlin lazy builds the ListModel on the first loadNodes call rather than here, then
        // returns that same instance on every later call.
        model = LazyKt.lazy(() -> new ListModel(this.view));
    }

    public final void loadNodes(int requestCode) {
        ListModel repo = model.getValue();
        repo.loadData(repo.serviceApi.getVPNNodeArea(), (areas, code) -> {
            VpnAreaView v = view.get();
            if (v != null) {
                v.showVpnAreas(areas);
            }
            return Unit.INSTANCE;
        }, null, requestCode);
    }
}
