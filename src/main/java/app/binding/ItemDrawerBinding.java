/*
 * Binds a drawer item whose only variable is a click listener placed on the root layout. The icon
 * and title are located by id and handed to the base class without any binding. setClickListener()
 * sets bit 0x1 and invalidateAll() sets 0x2, and executeBindings() applies the listener when
 * either bit is pending.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;

public class ItemDrawerBinding extends ItemDrawerBindingBase {

    /**
     * Maps view ids to slots in the array that mapBindings() returns; it is filled once in the
     * static block and shared by every instance.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 feed the base constructor and slot 0 is the root, so the count passed to
        // mapBindings() is 3.
        sViewsWithIds.put(R.id.img_itemDrawer, 1);
        sViewsWithIds.put(R.id.tv_itemDrawer, 2);
    }
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public ItemDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the icon and title from slots 1 and 2; only the root is
        // kept in this class.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the two views found by id are not touched.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. executeBindings() matches it together with the listener bit.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a listener set during the pass re-marks
        // 0x1 for the next run.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // 0x3 covers the listener bit and invalidate-all. For example, after setClickListener(l)
        // the flags are 0x1, 0x1 & 0x3 = 0x1, and l is set on the root.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
  /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Stored before the bit is raised, so the pass that sees 0x1 reads this listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
