/*
 * Binds a three-view layout in which every bound value is a fixed null: the root's click listener,
 * the icon's drawable and the title's text. The constructor takes the views from a three-slot
 * array and clears their tags, then calls invalidateAll(). That sets the single bit 0x8 and
 * requests a rebind. executeBindings() takes and clears the flags under the lock and, because each
 * mask includes 0x8, writes all three nulls. Nothing else raises a bit, so hasPendingBindings()
 * stays false until invalidateAll() runs again.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class ContentBinding extends ContentBindingBase {

    /**
     * Starts at -1 (every bit set), so the binding counts as pending until the constructor's
     * invalidateAll() narrows it to 0x8.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;

    public ContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() returns a 3-slot array with no include table and no id table. The private
        // constructor casts slot 0 to the root layout, slot 1 to the icon and slot 2 to the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Tags in the layout only serve to locate views during mapping, so each is cleared once
        // the view is held in a field.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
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
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // no variable feeds these bindings, so every bound value is null
        android.view.View.OnClickListener clickListener = null;
        android.graphics.drawable.Drawable contentEntityIcon = null;
        java.lang.String contentEntityAction = null;

        // 0xc, 0xa and 0x9 all include 0x8, so every run after invalidateAll() sets the null listener,
        // drawable and text. No setter exists for the lower bits 0x1, 0x2 and 0x4.
        if ((dirtyFlags & 0xcL) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.iconView.setImageDrawable(contentEntityIcon);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentEntityAction);
        }
    }
    /**
     * The base receives 0 as the local field count, so nothing observable is registered and there
     * is no change to mark dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
