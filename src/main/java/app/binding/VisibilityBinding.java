/*
 * Binds one visible flag to both an icon and a text view that may sit under several root views, so
 * the constructor maps all roots together and tags each with this binding. setVisible stores the
 * flag, marks bit 1 and requests a rebind; invalidateAll marks bit 2. executeBindings takes and
 * clears the bits, then passes the unboxed flag to AppUtils.setVisible for both views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding extends VisibilityBaseBinding {
    /**
     * Bit 1 marks a visible change and bit 2 a full rebind; -1 marks everything until
     * invalidateAll runs in the constructor.
     */
    public long dirtyFlags = -1;

    public VisibilityBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, bindAll(bindingComponent, views));
    }

    private VisibilityBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // The first root view serves as the binding's root.
        super(bindingComponent, views[0], 0, (AppCompatImageView) bindings[0], (AppCompatTextView) bindings[1]);
        this.iconImage.setTag(null);
        this.textView.setTag(null);
        // Each root view gets the dataBinding tag, so the binding can be found from any of them.
        for (View view : views) {
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }
        invalidateAll();
    }

    // Collects the bound views of every root view into one array.
    private static Object[] bindAll(DataBindingComponent bindingComponent, View[] views) {
        // Two slots with no id map, so both views must carry binding tags in the layout to be
        // found.
        return ViewDataBinding.mapBindings(bindingComponent, views, 2, null, null);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean show;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visibleValue = this.visible;
        // 3 is 2|1: either change applies the flag. A null visible unboxes to false, so both views
        // receive false.
        if ((dirty & 3) != 0) {
            show = ViewDataBinding.safeUnbox(visibleValue);
        } else {
            show = false;
        }
        if ((dirty & 3) != 0) {
            app.util.AppUtils.setVisible(this.iconImage, show);
            app.util.AppUtils.setVisible(this.textView, show);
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
            // Assigns bit 2 alone, replacing any pending bits; mask 3 still matches it on the next
            // pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never trigger a rebind here.
        return false;
    }

    @Override // app.binding.VisibilityBaseBinding
    public void setVisible(@Nullable Boolean visible) {
        // The flag is stored before bit 1 is set, so the rebind reads the new value.
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
