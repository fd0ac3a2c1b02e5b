/*
 * Binds feedback-type rows. Each row gets its FeedbackBean and a visible flag that is true only
 * when its type id matches selected. It also gets a FeedbackClickListener that reports taps
 * through onItemClick.
 */
package app.vpn.ui.items;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.FeedbackBean;

import app.ui.base.BindingAdapter;
import app.binding.FeedbackBindingBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedbackItemBinder extends BindingAdapter {
    /**
     * Matched by getTypeId rather than identity, so an equal-typed bean from another list still
     * marks the row, and null marks no row. A change shows on a row only once that row is bound
     * again.
     */
    public FeedbackBean selected;
    public Function1<? super FeedbackBean, Unit> onItemClick;

    @Override
    public int getItemLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_feedback;
    }

    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        FeedbackBindingBase feedbackBindingBase = (FeedbackBindingBase) binding;
        FeedbackBean feedbackBean = (FeedbackBean) item;
        if (feedbackBindingBase == null) {
            Intrinsics.checkNotNullParameter(feedbackBindingBase, "binding");
            throw null;
        } else if (feedbackBean == null) {
            Intrinsics.checkNotNullParameter(feedbackBean, "model");
            throw null;
        } else {
            feedbackBindingBase.setFeedback(feedbackBean);
            FeedbackBean selectedBean = this.selected;
            boolean isSelected = false;
            if (selectedBean != null && selectedBean.getTypeId() == feedbackBean.getTypeId()) {
                isSelected = true;
            }
            feedbackBindingBase.setVisible(isSelected);
            feedbackBindingBase.setClickListener(new FeedbackClickListener(this, feedbackBean));
        }
    }
}
