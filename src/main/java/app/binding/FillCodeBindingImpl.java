/*
 * Implements FillCodeBinding. Each variable owns one dirty bit (hasInput 1, inputText 2, showHint
 * 4, listener 8), and 16 marks a full invalidate. Setters store the value, set the bit and request
 * a rebind; executeBindings takes and clears the flags, and each group of views is written only
 * when its own bit or bit 16 is set. hasInput switches between the input and confirm pair and the
 * helper and message pair, inputText fills the message, showHint toggles the hint, and the
 * listener goes to the confirm button and the hint.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;

public class FillCodeBindingImpl extends FillCodeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the logo has an id without an expression; its slot 6 is handed to the superclass as
        // ivClear.
        sViewsWithIds.put(R.id.img_fillCode_logo, 6);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tvHelper;
    public final AppCompatTextView tvMessage;

    public long dirtyFlags;

    public FillCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: 0 root, 1 hint, 2 input, 3 confirm, 4 helper, 5 message, 6 logo.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FillCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (AppCompatImageView) bindings[6], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.etInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHelper = (AppCompatTextView) bindings[4];
        this.tvHelper.setTag(null);
        this.tvMessage = (AppCompatTextView) bindings[5];
        this.tvMessage.setTag(null);
        this.btnConfirm.setTag(null);
        this.tvHint.setTag(null);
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
            // Bit 16 is part of every mask from 0x11 to 0x18, so a full invalidate rewrites all
            // views.
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHasInput(Boolean hasInput) {
        this.mHasInput = hasInput;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setInputText(String inputText) {
        this.mInputText = inputText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShowHint(Boolean showHint) {
        this.mShowHint = showHint;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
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
        Boolean hasInput = this.mHasInput;
        String inputText = this.mInputText;
        Boolean showHint = this.mShowHint;
        View.OnClickListener clickListener = this.mClickListener;
        boolean hintVisible = false;
        // 0x11 combines the hasInput bit 1 with the invalidate bit 16.
        long hasInputDirty = dirtyFlags & 0x11;
        boolean inputVisible;
        boolean helperVisible;
        if (hasInputDirty != 0) {
            // safeUnbox turns null into false, so a null hasInput hides the input and confirm and
            // shows the helper and message.
            inputVisible = ViewDataBinding.safeUnbox(hasInput);
            // Example: hasInput true shows the input and confirm and hides the helper and message;
            // false does the reverse.
            helperVisible = ViewDataBinding.safeUnbox(!inputVisible);
        } else {
            // These defaults are never applied, because the views are written only when the mask
            // is set.
            inputVisible = false;
            helperVisible = false;
        }
        long inputTextDirty = dirtyFlags & 0x12;
        long showHintDirty = dirtyFlags & 0x14;
        if (showHintDirty != 0) {
            // A null showHint unboxes to false and hides the hint.
            hintVisible = ViewDataBinding.safeUnbox(showHint);
        }
        long clickListenerDirty = dirtyFlags & 0x18;

        if (hasInputDirty != 0) {
            app.util.AppUtils.setVisible(this.etInput, inputVisible);
            app.util.AppUtils.setVisible(this.tvHelper, helperVisible);
            app.util.AppUtils.setVisible(this.tvMessage, helperVisible);
            app.util.AppUtils.setVisible(this.btnConfirm, inputVisible);
        }

        if (inputTextDirty != 0) {
            // The message view, not the input field, receives inputText; null is passed to setText
            // as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, inputText);
        }

        if (clickListenerDirty != 0) {
            // Both views share one listener, so it must tell them apart by the view it receives.
            this.btnConfirm.setOnClickListener(clickListener);
            this.tvHint.setOnClickListener(clickListener);
        }

        if (showHintDirty != 0) {
            app.util.AppUtils.setVisible(this.tvHint, hintVisible);
        }
    }
}
