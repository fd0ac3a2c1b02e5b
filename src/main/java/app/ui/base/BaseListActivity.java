/*
 * Base for screens that show one vertical list inside a pull-to-refresh layout, all built on
 * activity_refresh. BaseActivity's onCreate binds that layout and calls initToolbar, which shows
 * getTitleText. Then initViews casts the binding, sets the list's layout manager, sets the refresh
 * flag to false, and lets the subclass finish in setupBinding. Refresh and load-more gestures
 * travel through RefreshListener and LoadMoreListener back to onRefresh and onLoadMore.
 */
package app.ui.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewIds;
import app.binding.ListRefreshBindingBase;
import app.presenter.ViewCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;

import java.util.HashMap;

public abstract class BaseListActivity<V extends ViewCallback, P extends BasePresenter<V>> extends BaseActivity {
    /**
     * This class keeps its own view cache, apart from BaseActivity's field of the same name;
     * findCachedView here fills this one.
     */
    public HashMap viewCache;

    public abstract void setupBinding(ListRefreshBindingBase binding);

    public abstract String getTitleText();

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh;
    }

    /**
     * Called by RefreshListener on a pull-down; the default does nothing.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * Called by LoadMoreListener when the list asks for more; the default does nothing.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void initToolbar(Toolbar toolbar, AppCompatTextView title) {
        if (title != null) {
            title.setText(this.getTitleText());
        }
    }

    @Override
    public void initViews(ViewDataBinding binding) {
        // The cast holds only while getLayoutId yields a layout whose binding is a
        // ListRefreshBindingBase.
        ListRefreshBindingBase refreshBinding = (ListRefreshBindingBase) binding;
        RecyclerView recyclerView = refreshBinding.recyclerView;
        // Vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Set before setupBinding, so a subclass can turn refresh back on there.
        refreshBinding.setRefreshEnabled(Boolean.FALSE);
        this.setupBinding(refreshBinding);
        ((SmartRefreshLayout) this.findCachedView(ViewIds.smart_common)).setOnRefreshListener(new RefreshListener(this));
        ((SmartRefreshLayout) this.findCachedView(ViewIds.smart_common)).setOnLoadMoreListener(new LoadMoreListener(this));
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
