package app.vpn.ui.items;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Factory that returns a new, empty LinkedHashMap on each invoke, which keeps insertion order.
 */
public final class ExtrasMapInit extends r.q.b.h implements r.q.a.a<Map<String, Object>> {
    public static final ExtrasMapInit INSTANCE = new ExtrasMapInit();

    public ExtrasMapInit() {
        super(0);
    }

    @Override
    public Map<String, Object> invoke() {
        return new LinkedHashMap<>();
    }
}
