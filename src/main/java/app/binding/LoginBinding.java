/*
 * Binds a login screen whose only variable is a click listener, placed on the content layout
 * rather than on the root. The root and the content layout occupy slots 0 and 1, and four text
 * views found by id occupy slots 2 to 5. The content layout and the text views go to the base
 * class. setClickListener() marks bit 0x1, invalidateAll() marks 0x2, and executeBindings()
 * applies the listener when either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;

public class LoginBinding extends LoginBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes cast in the private constructor; tips is slot
        // 2, content slot 3.
        sViewsWithIds.put(R.id.tv_login_tips, 2);
        sViewsWithIds.put(R.id.tv_login_content, 3);
        sViewsWithIds.put(R.id.tv_login_facebook, 4);
        sViewsWithIds.put(R.id.tv_login_terms, 5);
    }
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the content layout and the four id-bearing text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields, so onFieldChange() has nothing to route and always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]);

        // The content layout has no entry in the id table, so it was located by tag, and that tag
        // is cleared like the root's.
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves bit 0x2 set, so the first pass installs the listener, which stays null until
        // setClickListener() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2, the invalidate-all bit, is set. executeBindings() treats it the same as a listener
            // change.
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
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // For example, setClickListener(l) after construction gives flags 0x1, 0x1 & 0x3 = 0x1,
        // and the content layout gets l; the root never receives a listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentLayout.setOnClickListener(clickListener);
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
        // Stored before the bit is raised, so a pass that sees 0x1 reads this listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
