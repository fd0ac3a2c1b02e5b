/*
 * Function0 that builds a default Gson. AppSession's lazy gson field calls it once and shares the
 * result with toJson and VpnNoStore.
 */
package app.notification;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonSupplier extends Lambda<Gson> implements Function0<Gson> {

    public static final GsonSupplier INSTANCE = new GsonSupplier();

    @Override
    public Gson invoke() {
        return new Gson();
    }

    public GsonSupplier() {
        super(0);
    }
}
