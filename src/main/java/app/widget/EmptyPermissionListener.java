/*
 * Shared permission rationale listener whose rationale method has an empty body, so the
 * ShouldRequest it receives is neither told to continue nor to stop.
 */
package app.widget;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public final class EmptyPermissionListener implements PermissionUtils.OnRationaleListener {
    public static final EmptyPermissionListener INSTANCE = new EmptyPermissionListener();

    @Override
    public final void rationale(UtilsTransActivity utilsTransActivity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
    }
}
