/*
 * Implements OfferBinding. Only the button in slot 2 and the body in slot 1 have bindings; slots 3
 * to 7 are plain id views. setClickListener sets bit 1 and invalidateAll bit 2, and
 * executeBindings takes and clears them and, on either bit, gives the listener to both views, so a
 * null listener removes their click handling.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;

public class OfferBindingImpl extends OfferBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_common, 3);
        sViewsWithIds.put(R.id.tv_title_common, 4);
        sViewsWithIds.put(R.id.tv_offer_type, 5);
        sViewsWithIds.put(R.id.tv_offer_inputCount, 6);
        sViewsWithIds.put(R.id.et_offer, 7);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags;

    public OfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 root, 1 body, 2 button, then the toolbar, title, type, count and edit field
        // in slots 3 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (AppCompatEditText) bindings[7], (LinearLayout) bindings[1], (Toolbar) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        this.dirtyFlags = -1;
        this.btnOffer.setTag(null);
        this.layoutBody.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Bit 2 is part of mask 3, so a full invalidate reapplies the listener.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // 3 combines the listener bit 1 and the invalidate bit 2.
        if ((dirtyFlags & 3) != 0) {
            this.btnOffer.setOnClickListener(clickListener);
            // The body container and the button share one listener, so it must tell them apart by
            // view.
            this.layoutBody.setOnClickListener(clickListener);
        }
    }
}
