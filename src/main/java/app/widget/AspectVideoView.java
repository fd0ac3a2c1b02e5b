package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public final class AspectVideoView extends VideoView {
    public int videoHeight;
    public int videoWidth;

    public AspectVideoView(Context context, AttributeSet attributeSet, int i, int i2) {
        // attributeSet is dropped and null is passed instead. The style is i unless bit 4 of i2 is
        // set. For example, i2 = 4 gives 0.
        super(context, null, (i2 & 4) != 0 ? 0 : i);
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
