package app.auth;

import java.lang.ref.WeakReference;

import r.q.a.a;
import r.q.b.h;

/**
 * Each invoke builds a new ChannelPresenter with the stored reference. No instance is kept here.
 */
public final class ChannelPresenterFactory extends h implements a<ChannelPresenter> {
    public final WeakReference reference;

    public ChannelPresenterFactory(WeakReference ref) {
        super(0);
        this.reference = ref;
    }

    @Override
    public ChannelPresenter invoke() {
        return new ChannelPresenter(this.reference);
    }
}
