/*
 * Handles a login failure. It records an analytics event chosen by the login type, then passes the
 * error and the incoming code to an optional callback.
 */
package app.auth;

import app.payment.StatisticsTracker;

import com.beldatra.gospel.net.ErrorBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginFailureCallback extends Lambda<Unit> implements Function2<ErrorBody, Integer, Unit> {
    public final int loginType;
    public final Function2 callback;

    public LoginFailureCallback(int loginType, Function2 callback) {
        super(2);
        this.loginType = loginType;
        this.callback = callback;
    }

    @Override
    public Unit invoke(ErrorBody errorBody, Integer boxedCode) {
        int code = boxedCode.intValue();

        // A null error fails the Kotlin null check and throws before any event is logged.
        if (errorBody == null) {
            Intrinsics.checkNotNullParameter(errorBody, "error");
            throw null;
        } else {
            int type = this.loginType;
            // Login type 1 logs "LoginGuestFailed". Every other type logs the second event name.
            String eventName = type == 1 ? "LoginGuestFailed" : "LoginFacebookFailed";
            StatisticsTracker.INSTANCE.logEvent(eventName);

            Function2 callback = this.callback;
            // The callback may be null. In that case only the event is logged.
            if (callback != null) {
                callback.invoke(errorBody, code);
            }
            return Unit.INSTANCE;
        }
    }
}
