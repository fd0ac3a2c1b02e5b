/*
 * Function object that returns a new, empty, mutable ArrayList of fragments.
 * TaskCenterPagerAdapter passes INSTANCE to kotlin.LazyKt.lazy to build its page list on first
 * use.
 */
package app.vpn.ui.items;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListInit extends kotlin.jvm.internal.Lambda<List<Fragment>> implements kotlin.jvm.functions.Function0<List<Fragment>> {
    public static final FragmentListInit INSTANCE = new FragmentListInit();

    public FragmentListInit() {
        super(0);
    }

    @Override
    public List<Fragment> invoke() {
        return new ArrayList<>();
    }
}
