package app.listener;

import android.view.View;

import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.ui.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that opens the login screen from the outer prompt's activity. The view is checked for
 * null but otherwise not used.
 */
public final class LoginButtonAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeActivity activity;

    public LoginButtonAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        // A null view throws Kotlin's parameter-null exception named "it", the same as a Kotlin
        // lambda would.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
        LoginActivity.Companion.start(LoginActivity.Companion, activity, true, false, 4);
        return Unit.INSTANCE;

    }
}
