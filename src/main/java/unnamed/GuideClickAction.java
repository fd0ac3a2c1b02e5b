package unnamed;

import android.view.View;

import com.beldatra.gospel.holder.HomeUIHandler;
import com.beldatra.gospel.ui.GuideActivity;

import r.q.b.g;

/**
 * The owner's type depends on $kind. Kind 0 needs a HomeUIHandler and opens GuideActivity from its
 * activity. Kind 1 needs an r.q.a.a and invokes it.
 */
public final class GuideClickAction extends r.q.b.h implements r.q.a.l<View, r.l> {
    public final int $kind;
    public final Object owner;

    @Override
    public final r.l b(View view) {
        int i = this.$kind;
        if (i != 0) {
            if (i == 1) {
                if (view != null) {
                    ((r.q.a.a) this.owner).invoke();
                    return r.l.a;
                }
                g.f("it");
                throw null;
            }
            throw null;
        } else if (view != null) {
            d.f.b.d.b0.g.N0(((HomeUIHandler) this.owner).activity, r.q.b.l.a(GuideActivity.class));
            return r.l.a;
        } else {
            g.f("it");
            throw null;
        }
    }

    public GuideClickAction(int i, Object obj) {
        super(1);
        this.$kind = i;
        this.owner = obj;
    }
}
