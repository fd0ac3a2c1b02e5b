/*
 * A click handler whose kind chooses between opening the guide screen and running a stored
 * callback. owner is cast to the type that kind needs only when a click arrives.
 */
package unnamed;

import android.view.View;

import com.beldatra.gospel.holder.HomeUIHandler;
import com.beldatra.gospel.ui.GuideActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The owner's type depends on kind. Kind 0 needs a HomeUIHandler and opens GuideActivity from its
 * activity. Kind 1 needs a Function0 and invokes it.
 */
public final class GuideClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final Object owner;

    @Override
    public final Unit invoke(View view) {
        if (kind != 0) {
            if (kind == 1) {
                if (view != null) {
                    ((Function0) this.owner).invoke();
                    return Unit.INSTANCE;
                }
                // A null view ends here, and the parameter is reported as "it".
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;
            }
            // Any kind other than 0 or 1 throws NullPointerException.
            throw null;
        } else if (view != null) {
            // A wrong owner type fails with ClassCastException at this cast, at click time rather
            // than at construction.
            AppUtils.openActivity(((HomeUIHandler) this.owner).activity, Reflection.getOrCreateKotlinClass(GuideActivity.class));
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
    }

    public GuideClickAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
