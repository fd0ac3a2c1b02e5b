package app.vpn.ui.items;

import android.view.View;

import com.beldatra.gospel.vo.FeedbackBean;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackItemBinder binder;
    public final FeedbackBean model;

    public FeedbackClickListener(FeedbackItemBinder feedbackItemBinder, FeedbackBean feedbackBean) {
        this.binder = feedbackItemBinder;
        this.model = feedbackBean;
    }

    @Override
    public final void onClick(View view) {
        // No callback set means a tap on the row is ignored.
        r.q.a.l callback = this.binder.onItemClick;
        if (callback != null) {
            callback.b(this.model);
        }
    }
}
