package app.notification;

import d.c.a.b.SPUtils;

import r.q.a.Function0;
import r.q.b.Lambda;

/**
 * Supplies the preferences store named "app", because flag 1 makes getSpUtils replace the null
 * name.
 */
public final class SpUtilsSupplier extends Lambda implements Function0<SPUtils> {

    public static final SpUtilsSupplier INSTANCE = new SpUtilsSupplier();

    @Override
    public SPUtils invoke() {
        return AppSession.getSpUtils(AppSession.INSTANCE, null, 1);
    }

    public SpUtilsSupplier() {
        super(0);
    }
}
