/*
 * Gives every item 16 dp below it and an 8 dp side gap that falls right for even positions and
 * left for odd ones.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AlternatingSpacingDecoration extends RecyclerView.ItemDecoration {
    public AlternatingSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An unbound child yields NO_POSITION, -1; since -1 % 2 is -1 in Java, it takes the odd
        // branch.
        int position = parent.getChildAdapterPosition(view);
        outRect.right = 0;
        outRect.left = 0;
        outRect.bottom = app.util.AppUtils.dpToPx(16.0F);
        // Even positions get the gap on the right, odd ones on the left.
        if (position % 2 == 0) {
            outRect.right = app.util.AppUtils.dpToPx(8.0F);
        } else {
            outRect.left = app.util.AppUtils.dpToPx(8.0F);
        }
    }
}
