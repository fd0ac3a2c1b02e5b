/*
 * Concrete binding for the refresh layout. It has no variables or expressions, so its single dirty
 * bit only records that a pass is pending; executeBindings just clears it, which makes
 * hasPendingBindings return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.beldatra.gospel.R;

public class FragmentRefreshBindingImpl extends FragmentRefreshBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the refresh layout and slot 2 the list; slot 0 is the root.
        sViewsWithIds.put(R.id.smart_fragment, 1);
        sViewsWithIds.put(R.id.rv_fragment_refresh, 2);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public FragmentRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit marks the one pending pass.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }
}
