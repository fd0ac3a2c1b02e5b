package app.widget;

import com.blankj.utilcode.util.UtilsTransActivity;

/**
 * Shared listener whose single method ignores both arguments.
 */
public final class EmptyPermissionListener implements d.c.a.b.e.b {
    public static final EmptyPermissionListener INSTANCE = new EmptyPermissionListener();

    @Override
    public final void a(UtilsTransActivity utilsTransActivity, d.c.a.b.e.b.a request) {
    }
}
