/*
 * Stores VPN numbers in the "app" preferences under "vpn_no" as a JSON string. It reads them back
 * as a list of strings through AppSession's shared Gson.
 */
package app.notification;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class VpnNoStore {


    public static final Lazy spUtils = kotlin.LazyKt.lazy(SpUtilsSupplier.INSTANCE);

    public static final SPUtils getSpUtils() {
        return (SPUtils) spUtils.getValue();
    }

    public static final void saveVpnNo(String vpnNo) {
        // The string is stored as given; getVpnNoList expects it to be a JSON array of strings.
        getSpUtils().put("vpn_no", vpnNo);
    }

    public static final List<String> getVpnNoList() {
        SPUtils spUtils = getSpUtils();
        // With nothing saved, the "[]" default parses to an empty list; text that is not valid
        // JSON makes fromJson throw.
        String vpnNoList = spUtils.getString("vpn_no", "[]");
        Type type = (new TypeToken<List<? extends String>>() {
        }).getType();

        Object list = AppSession.INSTANCE.getGson().fromJson(vpnNoList, type);
        Intrinsics.checkNotNullExpressionValue(list, "AppUtil.gson.fromJson<Li\u2026ing>>() {}.type\n        )");
        return (List) list;
    }
}
