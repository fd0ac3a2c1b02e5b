/*
 * Binds a feedback row from three variables. The visible flag shows or hides the icon, the
 * feedback object's type name fills the title, and the click listener goes on the root. Each
 * setter stores its value in the base field, ORs in its own bit (visible 0x1, feedback 0x2,
 * listener 0x4), notifies and requests a rebind. executeBindings() then updates only the views
 * whose mask meets a set bit. invalidateAll() sets 0x8, which every mask includes, so the first
 * pass after construction writes all three views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;

public class FeedbackBinding extends FeedbackBindingBase {

    /**
     * -1 marks every bit as pending until the constructor's invalidateAll() sets only 0x8.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconView;

    public FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 the title and slot 2 the icon; the casts in the private
        // constructor depend on that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);

        setRootTag(root);
        // Leaves only 0x8 pending, so the first pass writes every view, including the nulls of
        // variables never set.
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
        // Flags are taken and cleared in one locked step, so a setter running during executeBindings() keeps its
        // bit for the next run.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read after the flags are cleared. A setter that writes in between also
        // re-marks its bit, so the newer value is applied again on the next pass.
        java.lang.Boolean visible = this.mVisible;
        com.beldatra.gospel.vo.FeedbackBean feedback = this.mFeedback;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean visibleValue = false;
        // Stays null when feedback is null, so the title is cleared instead of keeping earlier
        // text.
        java.lang.String feedbackTypeName = null;

        // Mask 0x9 is the visible bit plus invalidate-all. For example, with flags 0x1, 0x1 & 0x9
        // = 0x1, so only the icon's visibility is recomputed and the title and listener are left
        // alone.
        if ((dirtyFlags & 0x9L) != 0) {

                // unbox visible, null counts as false
                visibleValue = ViewDataBinding.safeUnbox(visible);
        }
        // Mask 0xa covers feedback and invalidate-all. After a listener-only change the flags are
        // 0x4, 0x4 & 0xa = 0, and the type name is not read.
        if ((dirtyFlags & 0xaL) != 0) {

                if (feedback != null) {
                    // read feedback.typeName
                    feedbackTypeName = feedback.getTypeName();
                }
        }
        // A null listener is still applied, which replaces any listener set earlier.
        if ((dirtyFlags & 0xcL) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, feedbackTypeName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            AppUtils.setVisible(this.iconView, visibleValue);
        }
    }
  /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): feedback
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variable is registered, so no field change can arrive that needs a dirty
        // bit.
        return false;
    }
    @Override
    public void setVisible(java.lang.Boolean visible) {
        // The value is stored before the bit is raised, so a pass that sees 0x1 also reads this
        // value.
        this.mVisible = visible;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setFeedback(com.beldatra.gospel.vo.FeedbackBean feedback) {
        this.mFeedback = feedback;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
