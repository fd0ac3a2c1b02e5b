/*
 * Kotlin lambda object that builds the divider Paint; BottomDividerDecoration hands the single
 * INSTANCE to lazy, which runs invoke at most once per decoration.
 */
package app.ui.decor;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DividerPaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final DividerPaintFactory INSTANCE;

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#343A54"));
        return paint;
    }

    static {
        INSTANCE = new DividerPaintFactory();
    }

    public DividerPaintFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
