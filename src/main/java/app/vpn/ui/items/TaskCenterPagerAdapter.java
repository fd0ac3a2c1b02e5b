/*
 * Feeds a ViewPager2 from a lazily created fragment list: the page count is the list size, and
 * page n is the fragment at index n.
 */
package app.vpn.ui.items;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

public final class TaskCenterPagerAdapter extends FragmentStateAdapter {
    /**
     * The list is created on the first getFragments call and reused after that, so fragments added
     * to it count as pages. It starts empty, which gives zero pages.
     */
    public final kotlin.Lazy fragments$delegate = kotlin.LazyKt.lazy(FragmentListInit.INSTANCE);

    public TaskCenterPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        if (fragmentActivity == null) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return getFragments().size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Pages are the fragments of the list, in order.
        return getFragments().get(position);
    }

    public final List<Fragment> getFragments() {
        return (List) this.fragments$delegate.getValue();
    }
}
