package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.AppListPresenter;

import java.lang.ref.WeakReference;
import java.util.List;

import app.notification.AppInfo;
import app.view.callback.ItemListView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class AppListCallback extends h implements p_2<List<? extends AppInfo>, Integer, l> {
    public final AppListPresenter presenter;

    public AppListCallback(AppListPresenter appListPresenter) {
        super(2);
        this.presenter = appListPresenter;
    }

    /**
     * Shows the list on the presenter's view. The Integer is unboxed and then ignored, so a null
     * num still throws before the list check.
     */
    @Override
    public l a(List<? extends AppInfo> list, Integer num) {
        num.intValue();
        if (list == null) {
            g.f("data");
            throw null;
        }
        // If the view reference is null or cleared, the list is dropped silently and the method
        // still returns normally.
        WeakReference<ItemListView> weakReference = this.presenter.view;
        if (weakReference != null) {
            ItemListView itemListView = weakReference.get();
            if (itemListView != null) {
                itemListView.showItems(list);
            }
        }
        return l.a;
    }
}
