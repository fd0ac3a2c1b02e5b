/*
 * Delivers a loaded AppInfo list to the AppListPresenter's view, acting as a two-argument Kotlin
 * function of data and request code. The presenter is fixed at construction, but its weak view
 * reference is read on each invoke, so whatever view the presenter holds at that moment receives
 * the list.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.AppListPresenter;

import java.lang.ref.WeakReference;
import java.util.List;

import app.notification.AppInfo;
import app.view.callback.ItemListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppListCallback extends Lambda<Unit> implements Function2<List<? extends AppInfo>, Integer, Unit> {
    public final AppListPresenter presenter;

    public AppListCallback(AppListPresenter appListPresenter) {
        // Lambda arity 2, matching the two arguments invoke takes.
        super(2);
        this.presenter = appListPresenter;
    }

    /**
     * Shows the list on the presenter's view. The Integer is unboxed and then ignored, so a null
     * requestCode still throws before the list check.
     */
    @Override
    public Unit invoke(List<? extends AppInfo> list, Integer requestCode) {
        requestCode.intValue();
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "data");
            throw null;
        }
        WeakReference<ItemListView> weakReference = this.presenter.view;
        // A null reference or a collected view skips showItems without error, and Unit is still
        // returned.
        if (weakReference != null) {
            ItemListView itemListView = weakReference.get();
            if (itemListView != null) {
                itemListView.showItems(list);
            }
        }
        return Unit.INSTANCE;
    }
}
