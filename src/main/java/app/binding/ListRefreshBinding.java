/*
 * Binds a list screen with a toolbar, title, refresh layout and recycler view, plus an included
 * no-data layout whose visibility follows the refreshEnabled variable. The parent keeps bit 0x1
 * for refreshEnabled and 0x2 for invalidate-all. It forwards invalidation, pending checks, the
 * lifecycle owner and each binding pass to the included binding. The four id-bearing views go to
 * the base class, while the include and the root are kept here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.beldatra.gospel.R;

public class ListRefreshBinding extends ListRefreshBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final VisibilityBaseBinding noDataBinding;

    static {
        // Six slots: 0 is the root, 1 the include, and 2 to 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is declared under the root (index 0) and lands in slot 1 of the binding
        // array.
        sIncludes.setIncludes(0, new String[]{"layout_refresh_no_data"}, new int[]{1}, new int[]{R.layout.layout_refresh_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_common, 2);
        sViewsWithIds.put(R.id.tv_title_common, 3);
        sViewsWithIds.put(R.id.smart_common, 4);
        sViewsWithIds.put(R.id.rv_common, 5);
    }

    public ListRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[4]
                , (Toolbar) bindings[2]
                , (AppCompatTextView) bindings[3]);

        // Slot 1 holds the include's binding object; setContainedBinding() links it to this
        // binding as its container.
        this.noDataBinding = (VisibilityBaseBinding) bindings[1];
        if (this.noDataBinding != null) {
            setContainedBinding(this.noDataBinding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The include field is assigned above, before this call, because invalidateAll() uses it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        // invalidateAll() is forwarded to the included binding as well as applied here.
        this.noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as well, so callers checking this wait for the
        // no-data layout too.
        if (noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.Boolean refreshEnabled = this.mRefreshEnabled;

        // 0x3 covers refreshEnabled and invalidate-all. For example, setRefreshEnabled(true) gives
        // flags 0x1, and the include's setVisible() receives the boxed value unchanged, null
        // included.
        if ((dirtyFlags & 0x3L) != 0) {

            this.noDataBinding.setVisible(refreshEnabled);
        }
        // executeBindingsOn() on the include runs on every pass, not only when a bit matched.
        executeBindingsOn(this.noDataBinding);
    }
  /* flag mapping
        flag 0 (0x1L): refreshEnabled
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setRefreshEnabled(java.lang.Boolean refreshEnabled) {
        // Stored before bit 0x1 is raised, so the pass that sees the bit reads this value.
        this.mRefreshEnabled = refreshEnabled;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

}
