/*
 * One-argument Kotlin function object meant to serve as a click callback. Given a non-null view,
 * it opens SubscriptionActivity from the stored context through AppUtils.openActivity.
 */
package app.dialog;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;

import com.beldatra.gospel.ui.SubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OpenSubscriptionListener extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * The context used to start the activity, fixed at construction.
     */
    public final Context context;

    public OpenSubscriptionListener(Context context) {
        // 1 is the function arity passed to Lambda.
        super(1);
        this.context = context;
    }

    @Override
    public Unit invoke(View view) {
        // A null view throws. Otherwise this always returns Unit.INSTANCE.
        if (view != null) {
            // The Java class is converted to a KClass before it is handed to
            // AppUtils.openActivity.
            AppUtils.openActivity(this.context, Reflection.getOrCreateKotlinClass(SubscriptionActivity.class));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(view, "it");
        throw null;
    }
}
