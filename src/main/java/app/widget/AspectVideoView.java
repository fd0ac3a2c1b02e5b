package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public final class AspectVideoView extends VideoView {
    public int videoHeight;
    public int videoWidth;

    public AspectVideoView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // attrs is dropped and null is passed instead. The style is defStyleAttr unless bit 4 of mask is
        // set. For example, mask = 4 gives 0.
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * The video's own size, in raw pixels, overrides the measured size only when both sides are
     * nonzero. Otherwise VideoView's result stands.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.videoWidth;
        if (width != 0) {
            int height = this.videoHeight;
            if (height != 0) {
                setMeasuredDimension(width, height);
            }
        }
    }
}
