/*
 * A Function1 bound to one SplashActivity. Invoking it with a non-null view asks that activity to
 * request the login status and returns Unit, while a null view fails Kotlin's parameter check.
 */
package app.databinding;

import android.view.View;

import com.beldatra.gospel.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashLaunchAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final SplashActivity owner;

    public SplashLaunchAction(SplashActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            owner.requestLoginStatus();
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
    }
}
