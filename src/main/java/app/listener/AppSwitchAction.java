/*
 * Per-app switch callback for AppListActivity. Given an app entry and its new checked state, it
 * hands the app's package name and that state to toggleAppSelection.
 */
package app.listener;

import com.beldatra.gospel.ui.AppListActivity;
import com.beldatra.gospel.vo.VPNAppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppSwitchAction extends Lambda<Unit> implements Function2<VPNAppInfo, Boolean, Unit> {
    public final AppListActivity activity;

    public AppSwitchAction(AppListActivity appListActivity) {
        super(2);
        this.activity = appListActivity;
    }

    @Override public Unit invoke(VPNAppInfo appInfo, Boolean checked) {
        boolean isChecked = checked.booleanValue();
        // A null entry fails the Kotlin null check and throws before any selection changes.
        if (appInfo == null) {
            Intrinsics.checkNotNullParameter(appInfo, "model");
            throw null;
        }
        // Selection is keyed by package name, so two entries for the same package toggle the same
        // selection.
        String packageName = appInfo.getAppInfo().packageName;
        Intrinsics.checkNotNullExpressionValue(packageName, "model.appInfo.packageName");
        AppListActivity.toggleAppSelection(this.activity, packageName, isChecked);
        return Unit.INSTANCE;
    }
}
