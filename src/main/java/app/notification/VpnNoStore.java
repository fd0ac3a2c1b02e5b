package app.notification;

import d.c.a.b.SPUtils;
import d.f.b.d.b0.g;
import d.f.d.f0.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import r.Lazy;
import r.q.b.Intrinsics;

public final class VpnNoStore {


    public static final Lazy spUtils = g.y0(SpUtilsSupplier.INSTANCE);

    public static final SPUtils getSpUtils() {
        return (SPUtils) spUtils.getValue();
    }

    /**
     * The string is stored as given. getVpnNoList parses this same "vpn_no" key as a JSON array of
     * strings.
     */
    public static final void saveVpnNo(String vpnNo) {
        getSpUtils().d("vpn_no", vpnNo);
    }

    public static final List<String> getVpnNoList() {
        SPUtils spUtils = getSpUtils();
        // With nothing stored, "[]" parses to an empty list.
        String defaultJson = "[]";
        String vpnNoList = spUtils.a.getString("vpn_no", defaultJson);
        // The anonymous subclass captures the List of String type passed to fromJson.
        Type type = (new TypeToken<List<? extends String>>() {
        }).b;

        Object list = AppSession.INSTANCE.getGson().fromJson(vpnNoList, type);
        Intrinsics.b(list, "AppUtil.gson.fromJson<Li\u2026ing>>() {}.type\n        )");
        return (List) list;
    }
}
