/*
 * Function object that returns a new, empty, insertion-ordered LinkedHashMap each time it is
 * invoked. INSTANCE is the shared copy handed to kotlin.LazyKt.lazy.
 */
package app.vpn.ui.items;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtrasMapInit extends kotlin.jvm.internal.Lambda<Map<String, Object>> implements kotlin.jvm.functions.Function0<Map<String, Object>> {
    public static final ExtrasMapInit INSTANCE = new ExtrasMapInit();

    public ExtrasMapInit() {
        super(0);
    }

    @Override
    public Map<String, Object> invoke() {
        return new LinkedHashMap<>();
    }
}
