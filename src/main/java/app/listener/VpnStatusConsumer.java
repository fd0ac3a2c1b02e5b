/*
 * Reacts to VPN connection status changes on the home screen. When the status is false and
 * AppUtils.connectCanceled is false, it resets the activity's timer and starts a new VPN
 * connection. In every case it shows the time text and the flow row while connected, and hides
 * both otherwise.
 */
package app.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.beldatra.gospel.ui.HomeActivity;

import app.binding.HomeBinding;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStatusConsumer<T> implements Observer<T> {
    public final HomeActivity activity;
    /**
     * This is the home layout's binding, and the views here are read from it rather than through
     * findCachedView.
     */
    public final HomeBinding binding;

    @Override
    public void onChanged(final T t) {
        // A null status becomes "null" in the string below, but unboxing it at the connect check
        // throws.
        final Boolean status = (Boolean) t;
        // Argument checks left over from a removed debug log call
        if ("VPN Connect Status:" + status + " -- " + AppUtils.connectCanceled == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
        if ("CLog" == null) {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
        // For example, false with connectCanceled false reconnects. False with connectCanceled
        // true only hides the views. True skips this block.
        if (!AppUtils.connectCanceled && !status) {
            // The timer is reset first, and then the connection is started.
            HomeActivity.resetTimerOf(this.activity);
            this.activity.startVpnConnect();
        }
        Intrinsics.checkExpressionValueIsNotNull(status, "it");
        final TextView timeText = this.binding.tvHomeTime;
        Intrinsics.checkExpressionValueIsNotNull(timeText, "binding.tvHomeTime");
        // The time text and the flow row always share this visibility.
        final int visibility = status ? View.VISIBLE : View.GONE;
        timeText.setVisibility(visibility);
        final LinearLayout flowLayout = this.binding.linearHomeFlow;
        Intrinsics.checkExpressionValueIsNotNull(flowLayout, "binding.linearHomeFlow");
        flowLayout.setVisibility(visibility);
    }

    public VpnStatusConsumer(final HomeActivity activity, final HomeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
