/*
 * Lists the apps loaded by AppListLoader with a per-app VPN switch and persists the packages that
 * are switched off. initViews runs the loader on the io scheduler, delivers the result on the main
 * thread through the presenter's model, and binds the adapter. showItems restores the saved
 * exclusion list from VpnNoStore and builds VPNAppInfo rows. The list returned by
 * getSelectedPackages holds the excluded packages, not the chosen ones. Every change through
 * selectAllApps, deselectAllApps or toggleAppSelection re-saves that list as JSON and recomputes
 * the header count.
 */
package com.beldatra.gospel.ui;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.mvp.presenter.AppListPresenter;
import com.beldatra.gospel.vo.VPNAppInfo;

import app.vpn.ui.items.AppItemBinder;
import app.ui.base.BaseActivity;
import app.binding.AppListBinding;
import app.listener.AppListCheckListener;
import app.listener.AppSwitchAction;
import app.presenter.ViewCallback;
import app.presenter.bridge.AppListCallback;
import app.auth.ListModel;
import app.auth.AppListLoader;
import app.auth.ListCallback;
import app.view.callback.ItemListView;
import app.notification.AppInfo;
import app.notification.AppSession;
import app.notification.VpnNoStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.LazyKt;

/**
 * 应用列表界面</p>
 */
public final class AppListActivity extends BaseActivity implements ItemListView {

    /**
     * Built on the first getAdapter call; initViews and the static bridges all reach it through
     * that getter.
     */
    public final Lazy<AppItemBinder> adapterLazy = LazyKt.lazy(AppItemBinderSupplier.INSTANCE);

    /**
     * Holds the packages switched off for VPN: showItems gives any row in this list needVPN false.
     */
    public final Lazy<List<String>> selectedPackagesLazy = LazyKt.lazy(SelectedPackagesSupplier.INSTANCE);

    /**
     * Bound header value; it stays -1 until updateHeaderCount first stores totalCount minus the
     * excluded count.
     */
    public ObservableInt selectedCount = new ObservableInt(-1);

    /**
     * -1 means no list has arrived yet, which makes updateHeaderCount skip its update.
     */
    public int totalCount = -1;

    @Override
    public BasePresenter createPresenter() {
        return new AppListPresenter(this);
    }

    @Override
    public void initViews(ViewDataBinding viewBinding) {
        AppListBinding bind = (AppListBinding) viewBinding;
        // Without a presenter no load starts and the list stays empty.
        AppListPresenter presenter = (AppListPresenter) this.presenter;
        if (presenter != null) {
            ListModel model = presenter.model.getValue();
            AppListCallback callback = new AppListCallback(presenter);
            WeakReference viewReference = model.viewRef;
            if (viewReference != null) {
                ViewCallback view = (ViewCallback) viewReference.get();
                if (view != null) {
                    // 201 tags both the loading state and the ListCallback, so results and
                    // loading belong to the same request.
                    view.onLoadStart(201);
                }
            }
            // load the installed apps in the background and hand them to the model's consumer
            AppListLoader source = AppListLoader.instance;
            Objects.requireNonNull(source, "source is null");
            Observable.create(source).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ListCallback<>(model, callback, 201));
        }
        bind.rvAppList.setAdapter(this.getAdapter());
        bind.rvAppList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        bind.setApp(selectedCount);

        // totalCount is still -1 here; showItems later passes the real size to setSelectedCount.
        bind.setSelectedCount(totalCount);

        // Per-row switch changes and the bulk switch are routed to listener objects that hold this
        // activity.
        this.getAdapter().onNeedVpnChanged = new AppSwitchAction(this);
        bind.switchApp.setOnCheckedChangeListener(new AppListCheckListener(this));
    }

    public static final void selectAllApps(AppListActivity activity) {
        Iterable items = activity.getAdapter().items;
        List<String> packages = activity.getSelectedPackages();
        for (VPNAppInfo info : (Iterable<VPNAppInfo>) items) {
            info.setNeedVPN(true);
        }
        // notify the adapter's observers that the data set changed
        activity.getAdapter().notifyDataSetChanged();
        // Every row is now on, so the exclusion list is emptied and the saved JSON becomes an
        // empty list.
        packages.clear();
        String json = AppSession.INSTANCE.toJson(packages);
        VpnNoStore.saveVpnNo(json);
        activity.updateHeaderCount();
    }

    public static final void deselectAllApps(AppListActivity activity) {
        Iterable items = activity.getAdapter().items;
        List<String> packages = activity.getSelectedPackages();
        // Clearing first keeps each package in the list once; then every row's package is added
        // and the row switched off.
        packages.clear();
        for (VPNAppInfo info : (Iterable<VPNAppInfo>) items) {
            String packageName = info.getAppInfo().packageName;
            packages.add(packageName);
            info.setNeedVPN(false);
        }
        // notify the adapter's observers that the data set changed
        activity.getAdapter().notifyDataSetChanged();
        String json = AppSession.INSTANCE.toJson(packages);
        VpnNoStore.saveVpnNo(json);
        activity.updateHeaderCount();
    }

    public static final void toggleAppSelection(AppListActivity activity, String packageName, boolean isSelected) {
        List<String> packages = activity.getSelectedPackages();
        // isSelected true means VPN on, so the package leaves the exclusion list; false adds it
        // unless it is already there, which keeps entries unique.
        if (isSelected) {
            if (packages.contains(packageName)) {
                packages.remove(packageName);
            }
        } else if (!packages.contains(packageName)) {
            packages.add(packageName);
        }
        String json = AppSession.INSTANCE.toJson(packages);
        VpnNoStore.saveVpnNo(json);
        activity.updateHeaderCount();
    }

    @Override
    public void showItems(List<? extends AppInfo> list) {
        // The stored list replaces the in-memory one, so the rows reflect the last saved choices.
        List<String> savedPackages = VpnNoStore.getVpnNoList();
        getSelectedPackages().clear();
        getSelectedPackages().addAll(savedPackages);
        int count = this.totalCount = list.size();
        AppListBinding b = (AppListBinding) this.binding;
        if (b != null) {
            b.setSelectedCount(count);
        }
        ArrayList items = new ArrayList<>(list.size());
        for (AppInfo appInfo : list) {
            Collection selected = this.getSelectedPackages();
            boolean needVpn = true;
            // Example: with saved list [a] and apps a and b, row a gets needVPN false and row b
            // gets true.
            if ((selected != null && !selected.isEmpty()) && this.getSelectedPackages().contains(appInfo.packageName)) {
                needVpn = false;
            }
            items.add(new VPNAppInfo(appInfo, needVpn));
        }
        // The header is set before the adapter receives the rows; with 10 apps and 3 excluded it
        // shows 7.
        this.updateHeaderCount();
        this.getAdapter().setItems(items);
    }

    public final void updateHeaderCount() {
        // The guard keeps the header from going negative; before any load, totalCount is -1, which
        // is smaller than every list size, so nothing changes.
        if (this.totalCount >= this.getSelectedPackages().size()) {
            int count = this.totalCount - this.getSelectedPackages().size();
            ObservableInt header = this.selectedCount;
            if (count != header.get()) {
                header.set(count);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list;
    }

    @Override
    public void initToolbar(Toolbar toolbar, AppCompatTextView tvTitle) {
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.home_app));
        }
    }

    public final AppItemBinder getAdapter() {
        return adapterLazy.getValue();
    }

    public final List<String> getSelectedPackages() {
        return selectedPackagesLazy.getValue();
    }
}
