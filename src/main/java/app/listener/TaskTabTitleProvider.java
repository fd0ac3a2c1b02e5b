package app.listener;

import com.google.android.material.tabs.TabLayout;

public final class TaskTabTitleProvider implements d.f.b.d.j0.c.b {
    public static final TaskTabTitleProvider instance = new TaskTabTitleProvider();

    @Override public final void a(TabLayout.g tab, int position) {
        tab.a(position == 0 ? "Task list" : "Completed");
    }
}
