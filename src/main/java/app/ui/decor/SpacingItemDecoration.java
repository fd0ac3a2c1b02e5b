/*
 * Adds a bottom gap of size dp to every item.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int size;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = app.util.AppUtils.dpToPx(this.size);
    }

    /**
     * Example: (8, 1) gives a size of 16, while (8, 0) keeps 8.
     */
    public SpacingItemDecoration(int size, int defaults) {
        // When bit 0 of defaults is set, the size falls back to 16.
        int value = (defaults & 1) != 0 ? 16 : size;
        this.size = value;
    }
}
