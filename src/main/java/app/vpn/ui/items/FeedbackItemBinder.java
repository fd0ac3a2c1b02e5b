package app.vpn.ui.items;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.FeedbackBean;

import app.ui.base.BindingAdapter;
import app.binding.FeedbackBindingBase;

/**
 * Binds feedback rows; the row matching selected is drawn with its visible flag on.
 */
public final class FeedbackItemBinder extends BindingAdapter {
    /**
     * Assigning this does not rebind anything; rows change only when next bound.
     */
    public FeedbackBean selected;
    public r.q.a.l<? super FeedbackBean, r.l> onItemClick;

    @Override
    public int getItemLayoutId(ViewGroup viewGroup, int i) {
        return R.layout.item_feedback;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object obj, int i) {
        FeedbackBindingBase feedbackBindingBase = (FeedbackBindingBase) viewDataBinding;
        FeedbackBean feedbackBean = (FeedbackBean) obj;
        if (feedbackBindingBase == null) {
            r.q.b.g.f("binding");
            throw null;
        } else if (feedbackBean == null) {
            r.q.b.g.f("model");
            throw null;
        } else {
            feedbackBindingBase.setFeedback(feedbackBean);
            FeedbackBean selectedBean = this.selected;
            boolean isSelected = false;
            // Rows match by typeId rather than by object, so a different instance with the same
            // type still counts as selected. A null selection shows no row as selected.
            if (selectedBean != null && selectedBean.getTypeId() == feedbackBean.getTypeId()) {
                isSelected = true;
            }
            feedbackBindingBase.setVisible(isSelected);
            feedbackBindingBase.setClickListener(new FeedbackClickListener(this, feedbackBean));
        }
    }
}
