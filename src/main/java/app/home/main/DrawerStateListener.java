/*
 * Moves a content view sideways as a drawer slides, so the content follows the drawer's edge; the
 * open, close and state-change callbacks do nothing.
 */
package app.home.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final String direction;
    public final View drawerContent;

    public DrawerStateListener(String direction, View drawerContent) {
        this.direction = direction;
        this.drawerContent = drawerContent;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (drawerView == null) {
            Intrinsics.checkNotNullParameter(drawerView, "drawerView");
            throw null;
        }
        // The shift is the drawer's measured width times the slide fraction: a 300 px drawer at
        // 0.5 gives 150 px, or -150 px when direction is "ar".
        float offset = drawerView.getMeasuredWidth() * slideOffset;
        View view;
        // in the "ar" layout the content moves the opposite way
        if (Intrinsics.areEqual(direction, "ar")) {
            view = this.drawerContent;
            offset = -offset;
        } else {
            view = this.drawerContent;
        }
        // Translation changes only where the view is drawn, not its layout, so a slideOffset of 0
        // puts the content back in place.
        view.setTranslationX(offset);
    }
}
