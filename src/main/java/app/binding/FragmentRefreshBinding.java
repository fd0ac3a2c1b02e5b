/*
 * Binding for the fragment_refresh layout: a SmartRefreshLayout and its RecyclerView, with no
 * bound variables. inflate builds it through DataBindingUtil with the default component and casts
 * the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.beldatra.gospel.R;

public abstract class FragmentRefreshBinding extends ViewDataBinding {
  public final RecyclerView rvList;

  public final SmartRefreshLayout refreshLayout;

  public FragmentRefreshBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView rvList, SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rvList = rvList;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentRefreshBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as with LayoutInflater.
    return (FragmentRefreshBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_refresh, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
