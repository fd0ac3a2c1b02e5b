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

/**
 * Holds the task center views found at inflation. Each field is final and set once in the
 * constructor, so subclasses must pass every view to super.
 */
public abstract class TaskCenterBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar tbCommon;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * i is the count of observed fields handed to ViewDataBinding; TaskCenterBinding passes 0.
     */
    public TaskCenterBaseBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, LinearLayout linearLayout, TabLayout tabLayout, Toolbar toolbar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.iconImage = appCompatImageView;
        this.sortLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.tbCommon = toolbar;
        this.textView = appCompatTextView;
        this.titleText = appCompatTextView2;
        this.viewPager = viewPager2;
    }
}
