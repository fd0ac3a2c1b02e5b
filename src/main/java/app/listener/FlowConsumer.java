/*
 * Observes FlowBean updates for the home screen and writes the upload and download strings into
 * two cached text views. Both views are rewritten on every change. The cast means the observer
 * must be registered only on a source of FlowBean values.
 */
package app.listener;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.vo.FlowBean;

import app.databinding.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class FlowConsumer<T> implements Observer<T> {
    public final HomeActivity activity;

    @Override
    public void onChanged(final T t) {
        final FlowBean flowBean = (FlowBean) t;
        // The view is looked up on every change. If it is missing, the not-null check throws
        // before any text is set.
        final TextView flowUpText = (AppCompatTextView) this.activity.findCachedView(ViewIds.tv_home_flow_up);
        Intrinsics.checkExpressionValueIsNotNull(flowUpText, "tv_home_flow_up");
        flowUpText.setText(flowBean.getUpFlowStr());
        final TextView flowDownText = (AppCompatTextView) this.activity.findCachedView(ViewIds.tv_home_flow_down);
        Intrinsics.checkExpressionValueIsNotNull(flowDownText, "tv_home_flow_down");
        flowDownText.setText(flowBean.getDownFlowStr());
    }

    public FlowConsumer(final HomeActivity activity) {
        this.activity = activity;
    }
}
