/*
 * Supplies the lazy factory for the task list adapter: a shared, argument-free function whose
 * every call builds a new TaskItemBinder.
 */
package app.task.center;

import app.vpn.ui.items.TaskItemBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<TaskItemBinder> implements Function0<TaskItemBinder> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public TaskItemBinder invoke() {
        return new TaskItemBinder();
    }
}
