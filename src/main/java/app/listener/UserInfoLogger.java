/*
 * Observes UserInfo changes. onChanged casts the value and adds it to a string that is compared
 * with null. In Java, string concatenation never gives null, so neither branch throws and each
 * change passes through with no visible effect.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.beldatra.gospel.vo.UserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoLogger<T> implements Observer<T> {
    /**
     * One shared instance, because the observer keeps no state.
     */
    public static final UserInfoLogger INSTANCE = new UserInfoLogger<>();

    @Override
    public void onChanged(final T t) {
        // Argument checks left over from a removed debug log call
        if ("Current User Info:" + (UserInfo) t == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
        if ("CLog" == null) {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }
}
