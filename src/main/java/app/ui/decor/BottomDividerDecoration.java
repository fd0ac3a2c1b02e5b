/*
 * Leaves a gap of spacing dp below every list item and paints it in the divider colour.
 * getItemOffsets reserves the space, and onDraw fills a rectangle of the same height under each
 * visible child. Both convert spacing through dpToPx, so the drawn strip matches the reserved gap.
 */
package app.ui.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

public final class BottomDividerDecoration extends RecyclerView.ItemDecoration {
    public final Lazy<Paint> paint;
    public final int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // spacing is in dp, so a value of 1 reserves dpToPx(1) pixels.
        outRect.bottom = app.util.AppUtils.dpToPx(this.spacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            // Fills the gap below each child.
            c.drawRect((float) child.getLeft(), (float) child.getBottom(), (float) child.getRight(),
                    (float) (child.getBottom() + app.util.AppUtils.dpToPx(this.spacing)), this.paint.getValue());
        }
    }

    public BottomDividerDecoration(int spacing) {
        this.spacing = spacing;
        // The Paint is built on the first onDraw call by DividerPaintFactory.
        this.paint = kotlin.LazyKt.lazy(DividerPaintFactory.INSTANCE);
    }
}
