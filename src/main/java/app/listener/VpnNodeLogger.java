/*
 * Observes VPN node area changes. onChanged casts the value to VPNNodeAreaBean and adds it to a
 * string that is compared with null. A concatenated string is never null, so neither branch throws
 * and nothing else happens.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.beldatra.gospel.vo.VPNNodeAreaBean;

import kotlin.jvm.internal.Intrinsics;

public final class VpnNodeLogger<T> implements Observer<T> {
    /**
     * One shared instance, because the observer keeps no state.
     */
    public static final VpnNodeLogger INSTANCE = new VpnNodeLogger<>();

    @Override
    public void onChanged(final T t) {
        // Argument checks left over from a removed debug log call
        if ("Change VPN Node:" + (VPNNodeAreaBean) t == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
        if ("CLog" == null) {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }
}
