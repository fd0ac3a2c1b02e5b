package app.auth;

import app.payment.StatisticsTracker;

import com.beldatra.gospel.net.ErrorBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Logs a failure event, then passes the error on with the request code received. A null callback
 * is allowed, and the event is still logged.
 */
public final class LoginFailureCallback extends Lambda<Unit> implements Function2<ErrorBody, Integer, Unit> {
    public final int requestType;
    public final Function2 callback;

    public LoginFailureCallback(int requestType, Function2 callback) {
        super(2);
        this.requestType = requestType;
        this.callback = callback;
    }

    @Override
    public Unit invoke(ErrorBody errorObj, Integer intObj) {
        ErrorBody errorBody = (ErrorBody) errorObj;
        int unused = ((Number) intObj).intValue();

        if (errorBody == null) {
            Intrinsics.checkNotNullParameter(errorBody, "error");
            throw null;
        } else {
            int targetType = this.requestType;
            // Request type 1 logs "LoginGuestFailed". Every other type logs the second event name.
            String eventStr = targetType == 1 ? "LoginGuestFailed" : "LoginFacebookFailed";
            StatisticsTracker.INSTANCE.logEvent(eventStr);

            Function2 pass = this.callback;
            if (pass != null) {
                Object res = pass.invoke(errorBody, unused);
            }
            return Unit.INSTANCE;
        }
    }
}
