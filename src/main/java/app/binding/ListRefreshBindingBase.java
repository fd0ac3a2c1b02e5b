/*
 * Holds the recycler view, refresh layout, toolbar and title view passed in by the subclass,
 * together with the refreshEnabled variable that the subclass reads while binding. Only
 * setRefreshEnabled() is abstract, so the subclass decides which dirty bit it marks and when a
 * rebind is requested.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListRefreshBindingBase extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Boxed, so it is null until set; the subclass hands it to the include's visibility setter as
     * is.
     */
    public Boolean mRefreshEnabled;

    public ListRefreshBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setRefreshEnabled(Boolean refreshEnabled);

}
