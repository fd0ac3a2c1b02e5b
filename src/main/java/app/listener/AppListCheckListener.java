/*
 * Listens to the select-all checkbox on AppListActivity. Checking it selects every app and
 * unchecking it deselects every app.
 */
package app.listener;

import android.widget.CompoundButton;

import com.beldatra.gospel.ui.AppListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AppListCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppListActivity activity;

    public AppListCheckListener(AppListActivity appListActivity) {
        this.activity = appListActivity;
    }

    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullExpressionValue(compoundButton, "view");
        // only react to the user's own taps
        if (compoundButton.isPressed()) {
            if (isChecked) {
                AppListActivity.selectAllApps(this.activity);
            } else {
                AppListActivity.deselectAllApps(this.activity);
            }
        }
    }
}
