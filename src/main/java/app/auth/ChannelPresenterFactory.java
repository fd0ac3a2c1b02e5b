/*
 * Supplies ChannelPresenter instances for HomeModel's lazy field. Each invoke builds a new
 * presenter with the stored weak view reference.
 */
package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelPresenterFactory extends Lambda<ChannelPresenter> implements Function0<ChannelPresenter> {
    public final WeakReference reference;

    public ChannelPresenterFactory(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public ChannelPresenter invoke() {
        return new ChannelPresenter(this.reference);
    }
}
