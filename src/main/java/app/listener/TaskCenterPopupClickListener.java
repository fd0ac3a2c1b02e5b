/*
 * Click handler that shows TaskCenterActivity's sort popup anchored to the tapped view. While
 * sortPopup is still null, the tap does nothing.
 */
package app.listener;

import android.view.View;

import com.beldatra.gospel.ui.TaskCenterActivity;

import razerdp.basepopup.BasePopupWindow;

public final class TaskCenterPopupClickListener implements View.OnClickListener {
    public final TaskCenterActivity activity;

    public TaskCenterPopupClickListener(TaskCenterActivity taskCenterActivity) {
        this.activity = taskCenterActivity;
    }

    @Override public final void onClick(View view) {
        BasePopupWindow popup = this.activity.sortPopup;
        if (popup != null) {
            popup.showPopupWindow(view);
        }
    }
}
