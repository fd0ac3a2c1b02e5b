/*
 * Binds the task-center layout, which has no variables or observed fields. The constructor maps
 * eight view slots, slot 0 the tagged root and slots 1 to 7 from sViewsWithIds, and hands seven of
 * them to the base class. Rebinding only clears the single dirty bit, so the views are configured
 * by code outside this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beldatra.gospel.R;

public class TaskCenterBinding extends TaskCenterBaseBinding {
    public long dirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Assigns fixed slots 1 to 7 to views found by id; slot 0 comes from the root's binding tag,
     * giving the array size of 8 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_common, 1);
        sViewsWithIds.put(R.id.tv_title_common, 2);
        sViewsWithIds.put(R.id.img_taskCenter_banner, 3);
        sViewsWithIds.put(R.id.tab_taskCenter, 4);
        sViewsWithIds.put(R.id.linear_taskCenter_sort, 5);
        sViewsWithIds.put(R.id.tv_taskCenter_sort, 6);
        sViewsWithIds.put(R.id.vp_taskCenter, 7);
    }

    public TaskCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private TaskCenterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which is also why onFieldChange always
        // returns false.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[5], (TabLayout) bindings[4], (Toolbar) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (ViewPager2) bindings[7]);
        // All bits are set until invalidateAll below replaces them with bit 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind consists only of clearing the flags,
        // after which hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, marking a full rebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
