/*
 * A login-result callback that only checks its arguments. The Integer is unboxed, so a null code
 * throws NullPointerException, and data is cast to LoginBean, so any other type throws
 * ClassCastException. Both checks happen before kind is looked at.
 */
package unnamed;

import com.beldatra.gospel.vo.LoginBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 0 and 1 behave the same. A non-null LoginBean returns Unit.INSTANCE with nothing done, and null
 * never returns normally. The Integer is unused.
 */
public final class LoginResultAction extends Lambda<Unit> implements Function2<Object, Integer, Unit> {
    public static final LoginResultAction ALT_INSTANCE = new LoginResultAction(1);
    public static final LoginResultAction DEFAULT_INSTANCE = new LoginResultAction(0);
    public final int kind;

    @Override
    public final Unit invoke(Object data, Integer code) {
        // The cast and the unboxing happen here, before the private overload sees either value.
        return invoke((LoginBean) data, code.intValue());
    }

    public LoginResultAction(int kind) {
        super(2);
        this.kind = kind;
    }

    private Unit invoke(LoginBean loginBean, int code) {
        if (kind != 0) {
            if (kind == 1) {
                if (loginBean != null) {
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(loginBean, "<anonymous parameter 0>");
                throw null;
            }
            // Any kind other than 0 or 1 throws NullPointerException.
            throw null;
        } else if (loginBean != null) {
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(loginBean, "<anonymous parameter 0>");
            throw null;
        }
    }
}
