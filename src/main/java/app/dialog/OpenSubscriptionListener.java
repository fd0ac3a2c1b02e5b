package app.dialog;

import android.content.Context;
import android.view.View;

import com.beldatra.gospel.ui.SubscriptionActivity;

import r.Unit;
import r.q.a.Function1;
import r.q.b.Intrinsics;
import r.q.b.Lambda;
import r.q.b.Reflection;

/**
 * This fits the view-click callback fields of VersionUpDialog. It holds the context for as long as
 * this object lives.
 */
public final class OpenSubscriptionListener extends Lambda implements Function1<View, Unit> {
    public final Context context;

    public OpenSubscriptionListener(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Unit b(View view) {
        // A null view throws. Otherwise this always returns Unit.a.
        if (view != null) {
            d.f.b.d.b0.g.N0(this.context, Reflection.a(SubscriptionActivity.class));
            return Unit.a;
        }
        Intrinsics.f("it");
        throw null;
    }
}
