/*
 * Zero-argument callback that calls startVpnConnect on the held HomeActivity each time it runs. It
 * returns Unit so it fits where a Kotlin () -> Unit is expected.
 */
package app.listener;

import com.beldatra.gospel.ui.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeActivity activity;

    public HomeRefreshAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override public Unit invoke() {
        this.activity.startVpnConnect();
        return Unit.INSTANCE;
    }
}
