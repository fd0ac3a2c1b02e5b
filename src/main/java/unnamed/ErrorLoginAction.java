/*
 * An error callback with two shared instances that differ by kind. The Integer is unboxed before
 * dispatch, so a null code throws NullPointerException before the ErrorBody is examined. The
 * numeric code that is shown comes from the ErrorBody itself.
 */
package unnamed;

import com.beldatra.gospel.net.ErrorBody;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Takes an ErrorBody and an Integer, and the Integer is unused. SHOW_TOAST passes "ReLogin
 * Fair:<code> -- <msg>" to AppUtils.showToast, while IGNORE does nothing. A null ErrorBody never returns
 * normally.
 */
public final class ErrorLoginAction extends Lambda<Unit> implements Function2<ErrorBody, Integer, Unit> {
    public static final ErrorLoginAction IGNORE = new ErrorLoginAction(1);
    public static final ErrorLoginAction SHOW_TOAST = new ErrorLoginAction(0);
    public final int kind;

    @Override
    public final Unit invoke(ErrorBody error, Integer code) {
        // Unboxes the code and forwards it to the private overload, where kind chooses the
        // behaviour.
        return invoke(error, code.intValue());
    }

    public ErrorLoginAction(int kind) {
        super(2);
        this.kind = kind;
    }

    private Unit invoke(ErrorBody errorBody, int code) {
        if (kind != 0) {
            if (kind == 1) {
                if (errorBody != null) {
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(errorBody, "<anonymous parameter 0>");
                throw null;
            }
            // A kind other than 0 or 1, which only the public constructor can produce, throws
            // NullPointerException here.
            throw null;
        } else if (errorBody != null) {
            // For example, an ErrorBody with code 401 and msg "expired" shows "ReLogin Fair:401 --
            // expired".
            AppUtils.showToast("ReLogin Fair:" + errorBody.getCode() + " -- " + errorBody.getMsg());
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(errorBody, "error");
            throw null;
        }
    }
}
