package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the three variables as they were set. Subclasses read them in executeBindings(), and each setter must
 * mark its own dirty bit.
 */
public abstract class FeedbackBindingBase extends ViewDataBinding {

    public Boolean mVisible;
    public com.beldatra.gospel.vo.FeedbackBean mFeedback;
    public android.view.View.OnClickListener mClickListener;

    public FeedbackBindingBase(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVisible(Boolean visible);
    public abstract void setFeedback(com.beldatra.gospel.vo.FeedbackBean feedback);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
