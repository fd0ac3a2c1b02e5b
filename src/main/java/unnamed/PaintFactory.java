package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import app.util.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 gives an anti-aliased, dithered Paint. Kind 1 also sets centred text, colour #00F3CE and
 * a size from AppUtils.spToPx(30f). Every call returns a new Paint.
 */
public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final PaintFactory TEXT = new PaintFactory(1);
    public static final PaintFactory PLAIN = new PaintFactory(0);
    public final int kind;

    public PaintFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Paint invoke() {
        if (kind != 0) {
            if (kind == 1) {
                Paint paint = new Paint();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(AppUtils.spToPx(30.0f));
                paint.setColor(Color.parseColor("#00F3CE"));
                paint.setAntiAlias(true);
                paint.setDither(true);
                return paint;
            }
            throw null;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }
}
