package app.vpn.ui.items;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pager whose page count is the size of the fragment list returned by getFragments.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final r.d_2 fragments$delegate = d.f.b.d.b0.g.y0(FragmentListInit.INSTANCE);

    public MainPagerAdapter(p.o.a.e fragmentActivity) {
        super(fragmentActivity);
        if (fragmentActivity == null) {
            r.q.b.g.f("fragmentActivity");
            throw null;
        }
    }

    @Override
    public int c() {
        // The count follows the list as it stands at call time; it is 0 while the list is empty.
        return getFragments().size();
    }

    public final List<Fragment> getFragments() {
        return (List) this.fragments$delegate.getValue();
    }
}
