package app.payment;

import java.util.List;

/**
 * Supplies r.m.h.e as the initial value behind RewardAdManager.adUnitIds.
 */
public final class EmptyListProvider extends r.q.b.h implements r.q.a.a<List<? extends String>> {
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    @Override
    public final Object invoke() {
        return r.m.h.e;
    }

    public EmptyListProvider() {
        super(0);
    }
}
