/*
 * Zero-argument callback that calls AdActivity.navigateToHome on the held activity each time it
 * runs. It returns Unit so it can be passed where a Kotlin () -> Unit is expected.
 */
package app.listener;

import com.beldatra.gospel.ui.AdActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdSkipAction extends Lambda<Unit> implements Function0<Unit> {
    public final AdActivity activity;

    public AdSkipAction(AdActivity adActivity) {
        super(0);
        this.activity = adActivity;
    }

    @Override public Unit invoke() {
        AdActivity.navigateToHome(this.activity);
        return Unit.INSTANCE;
    }
}
