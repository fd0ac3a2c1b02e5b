/*
 * Function0 for VpnNoStore's Lazy. It returns the same "app" preference handle as
 * AppSession.getSpUtils with flag 1, so VPN numbers share a file with the device id and token.
 */
package app.notification;

import com.blankj.utilcode.util.SPUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpUtilsSupplier extends Lambda<SPUtils> implements Function0<SPUtils> {

    public static final SpUtilsSupplier INSTANCE = new SpUtilsSupplier();

    @Override
    public SPUtils invoke() {
        return AppSession.getSpUtils(AppSession.INSTANCE, null, 1);
    }

    public SpUtilsSupplier() {
        super(0);
    }
}
