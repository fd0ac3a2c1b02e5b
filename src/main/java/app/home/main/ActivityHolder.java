/*
 * Holds a weak reference to the home activity; LogoutClickListener reads it on each click.
 */
package app.home.main;

import com.beldatra.gospel.ui.HomeActivity;

import java.lang.ref.WeakReference;

public final class ActivityHolder {
    public WeakReference<HomeActivity> activityRef;
}
