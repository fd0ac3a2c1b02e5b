/*
 * Stateless tab titler for a TabLayoutMediator. Position 0 is labelled "Task list" and every other
 * position "Completed", so a third tab would also read "Completed".
 */
package app.listener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TaskTabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TaskTabTitleProvider INSTANCE = new TaskTabTitleProvider();

    @Override public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? "Task list" : "Completed");
    }
}
