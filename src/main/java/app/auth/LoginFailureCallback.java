package app.auth;

import app.payment.StatisticsTracker;

import com.beldatra.gospel.net.ErrorBody;

import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

/**
 * Logs a failure event, then passes the error on with the request code received. A null callback
 * is allowed, and the event is still logged.
 */
public final class LoginFailureCallback extends h implements p_2<ErrorBody, Integer, l> {
    public final int requestType;
    public final p_2 callback;

    public LoginFailureCallback(int requestType, p_2 callback) {
        super(2);
        this.requestType = requestType;
        this.callback = callback;
    }

    @Override
    public l a(ErrorBody errorObj, Integer intObj) {
        ErrorBody errorBody = (ErrorBody) errorObj;
        int unused = ((Number) intObj).intValue();

        if (errorBody == null) {
            g.f("error");
            throw null;
        } else {
            int targetType = this.requestType;
            // Request type 1 logs "LoginGuestFailed". Every other type logs the second event name.
            String eventStr = targetType == 1 ? "LoginGuestFailed" : "LoginFacebookFailed";
            StatisticsTracker.INSTANCE.logEvent(eventStr);

            p_2 pass = this.callback;
            if (pass != null) {
                Object res = pass.a(errorBody, unused);
            }
            return l.a;
        }
    }
}
