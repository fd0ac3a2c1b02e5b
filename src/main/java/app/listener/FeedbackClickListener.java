/*
 * Click handler shared by views in FeedbackActivity, dispatching on view id. The type row opens
 * FeedbackListActivity with the current selectedType, and the submit button calls submitFeedback.
 * Any other id does nothing.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.FeedbackActivity;
import com.beldatra.gospel.ui.FeedbackListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        int id = view.getId();
        if (id == R.id.linear_offer_type) {
            Intent intent = new Intent(this.activity, FeedbackListActivity.class);
            intent.putExtra("type", FeedbackActivity.selectedType);
            // Started for a result with request code 100, so the list's answer comes back to this
            // activity under that code.
            this.activity.startActivityForResult(intent, 100);
        } else if (id == R.id.btn_offer) {
            FeedbackActivity.submitFeedback(this.activity);
        }
    }
}
