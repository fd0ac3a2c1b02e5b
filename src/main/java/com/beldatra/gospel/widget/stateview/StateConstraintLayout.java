package com.beldatra.gospel.widget.stateview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldatra.gospel.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * ConstraintLayout that carries the three placeholder state ids and the layout resource used for
 * each.
 */
public final class StateConstraintLayout extends ConstraintLayout {
    public final int stateError = 1;
    public final int stateLoading = 2;
    public final int stateEmpty = 3;
    public int currentState = 3;
    public final ArrayMap<Integer, View> stateViews = new ArrayMap<>();
    public final LayoutParams fullParams;
    public View stateView;
    public int errorLayoutId;
    public int loadingLayoutId;
    public int emptyLayoutId;
    public LayoutInflater inflater;

    public StateConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 is MATCH_PARENT for the width. A height of 0 is MATCH_CONSTRAINT in ConstraintLayout.
        fullParams = new LayoutParams(-1, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (attrs == null) {
            Intrinsics.checkNotNullParameter(attrs, "attrs");
            throw null;
        } else {
            // Styleable indices: 0 is the empty layout, 1 the error layout and 2 the loading
            // layout.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.StateConstraintLayout, 0, 0);
            errorLayoutId = array.getResourceId(1, 0);
            loadingLayoutId = array.getResourceId(2, 0);
            emptyLayoutId = array.getResourceId(0, 0);
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "LayoutInflater.from(context)");
            inflater = layoutInflater;
            // The TypedArray must not be read after recycle, so all three ids are copied out
            // first.
            array.recycle();
            // getResourceId returns 0 when the attribute is absent, which selects the bundled
            // default layout.
            if (errorLayoutId == 0) {
                errorLayoutId = R.layout.view_error;
            }

            if (loadingLayoutId == 0) {
                loadingLayoutId = R.layout.view_loading;
            }

            if (emptyLayoutId == 0) {
                emptyLayoutId = R.layout.view_empty;
            }
        }
    }

    public final void setOnReloadListener(OnReloadListener onReloadListener) {
        if (onReloadListener == null) {
            Intrinsics.checkNotNullParameter(onReloadListener, "onReloadListener");
            throw null;
        }
    }

    /**
     * Lays the loading layout over the whole view and makes it the current state view. The view
     * is inflated once and kept in stateViews until detach.
     */
    public final void showLoading() {
        View view = stateViews.get(stateLoading);
        if (view == null) {
            view = inflater.inflate(loadingLayoutId, this, false);
            stateViews.put(stateLoading, view);
        }
        if (view.getParent() == null) {
            fullParams.topToTop = LayoutParams.PARENT_ID;
            fullParams.bottomToBottom = LayoutParams.PARENT_ID;
            addView(view, fullParams);
        }
        stateView = view;
        currentState = stateLoading;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cached state views are dropped on detach, so the map holds no views afterwards.
        stateViews.clear();
    }


    public interface OnReloadListener {
    }
}
