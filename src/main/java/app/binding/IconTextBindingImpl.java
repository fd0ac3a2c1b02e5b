package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an icon drawable and a text to an image view and a text view. setIcon sets bit 1, setText
 * bit 2 and invalidateAll bit 4; executeBindings takes and clears the flags, then sets the image
 * when mask 5 matches and the text when mask 6 matches. Example: after only setText, the flags are
 * 2, so only the text view is written.
 */
public class IconTextBindingImpl extends IconTextBinding {

    public final LinearLayout rootLayout;
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvText;

    public long dirtyFlags;

    public IconTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map: all three views carry binding tags, in slots 0 root, 1 icon and 2 text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (AppCompatImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvText = (AppCompatTextView) bindings[2];
        this.tvText.setTag(null);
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
            // Bit 4 is part of both masks, so a full invalidate writes the icon and the text.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable icon = this.mIcon;
        String text = this.mText;
        if ((dirtyFlags & 5) != 0) {
            // A null icon clears the image.
            this.ivIcon.setImageDrawable(icon);
        }
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, text);
        }
    }
}
