package app.notification;

import d.f.d.Gson;

import r.q.a.Function0;
import r.q.b.Lambda;

/**
 * Builds a Gson with default settings for AppSession's shared gson.
 */
public final class GsonSupplier extends Lambda implements Function0<Gson> {

    public static final GsonSupplier INSTANCE = new GsonSupplier();

    @Override
    public Gson invoke() {
        return new Gson();
    }

    public GsonSupplier() {
        super(0);
    }
}
