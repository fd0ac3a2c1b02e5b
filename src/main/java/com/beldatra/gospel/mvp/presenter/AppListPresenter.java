package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.ListModel;
import app.view.callback.ItemListView;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * App list (split tunnelling) presenter; model loads the installed apps for the view.
 */
public final class AppListPresenter extends BasePresenter<ItemListView> {
    public final Lazy<ListModel> model;

    public AppListPresenter(ItemListView view) {
        super(view);
        model = LazyKt.lazy(() -> new ListModel(this.view));
    }
}
