/*
 * Abstract base that holds the task-center screen's toolbar, title, banner image, tab layout, sort
 * controls and ViewPager2 as final fields, each assigned once in the constructor. A subclass casts
 * these views out of its bindings array, passes them in, and supplies the rebind logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TaskCenterBaseBinding extends ViewDataBinding {

    /**
     * Every field here is marked NonNull, so the subclass must map a view into each slot it casts;
     * none are reassigned after construction.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar tbCommon;

    @NonNull
    public final AppCompatTextView sortText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * localFieldCount is the count of observed fields handed to ViewDataBinding; TaskCenterBinding passes 0.
     */
    public TaskCenterBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, LinearLayout sortLayout, TabLayout tabLayout, Toolbar tbCommon, AppCompatTextView sortText, AppCompatTextView titleText, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.sortLayout = sortLayout;
        this.tabLayout = tabLayout;
        this.tbCommon = tbCommon;
        this.sortText = sortText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
