/*
 * Links a radio group to a TaskSortPopup: when a button is checked, its matching sort entry is
 * looked up and passed to the popup's select callback, if one is set.
 */
package app.ui.sort;

import android.widget.RadioGroup;

import com.beldatra.gospel.popup.TaskSortPopup;

import kotlin.jvm.functions.Function2;

public final class TaskSortListener implements RadioGroup.OnCheckedChangeListener {
    public final TaskSortPopup popup;

    // Passes the entry of the checked button to the popup's select listener.
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Function2 listener;
        // Items are looked up by the checked button's view id.
        TaskSortPopup.TaskSortEntry entry = this.popup.items.get(checkedId);
        // The listener is read into a local once, so the null check and the call use the same
        // value.
        if ((listener = this.popup.onSelectListener) != null) {
            // The second argument is always true.
            listener.invoke(entry, true);
        }

    }

    public TaskSortListener(TaskSortPopup popup) {
        super();
        this.popup = popup;
    }
}
