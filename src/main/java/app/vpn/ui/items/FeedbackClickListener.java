/*
 * Passes a tapped feedback row's FeedbackBean to FeedbackItemBinder.onItemClick, reading the
 * callback at tap time. It does not change the binder's selected item, so any change to the
 * highlight is left to the callback.
 */
package app.vpn.ui.items;

import android.view.View;

import com.beldatra.gospel.vo.FeedbackBean;
import kotlin.jvm.functions.Function1;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackItemBinder binder;
    public final FeedbackBean model;

    public FeedbackClickListener(FeedbackItemBinder feedbackItemBinder, FeedbackBean feedbackBean) {
        this.binder = feedbackItemBinder;
        this.model = feedbackBean;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = this.binder.onItemClick;
        if (callback != null) {
            callback.invoke(this.model);
        }
    }
}
