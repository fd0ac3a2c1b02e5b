package app;

import com.beldatra.gospel.R;

/**
 * The styleable attribute arrays the custom widgets read by index (declared in res/values/attrs.xml).
 * Each array lists the attrs in the order of the indexes the widget reads.
 */
public final class Styleable {

    /** LabelTextView: 0 textSize, 1 textColor, 2 text, 3 end colour, 4 start colour. */
    public static final int[] LabelTextView = {
            android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text,
            R.attr.ltv_endColor, R.attr.ltv_startColor};
    public static final int LabelTextView_android_textSize = 0;
    public static final int LabelTextView_android_textColor = 1;
    public static final int LabelTextView_android_text = 2;
    public static final int LabelTextView_ltv_endColor = 3;
    public static final int LabelTextView_ltv_startColor = 4;

    /** RoundTextView: 1 fill, 2..3 bottom radii, 4 corner radius, 5 stroke colour, 6 stroke width, 7..8 top radii. */
    public static final int[] RoundTextView = {
            R.attr.rtv_backgroundAlpha, R.attr.rtv_bgColor, R.attr.rtv_bottomLeftRadius,
            R.attr.rtv_bottomRightRadius, R.attr.rtv_cornerRadius, R.attr.rtv_strokeColor,
            R.attr.rtv_strokeWidth, R.attr.rtv_topLeftRadius, R.attr.rtv_topRightRadius};
    public static final int RoundTextView_rtv_backgroundAlpha = 0;
    public static final int RoundTextView_rtv_bgColor = 1;
    public static final int RoundTextView_rtv_bottomLeftRadius = 2;
    public static final int RoundTextView_rtv_bottomRightRadius = 3;
    public static final int RoundTextView_rtv_cornerRadius = 4;
    public static final int RoundTextView_rtv_strokeColor = 5;
    public static final int RoundTextView_rtv_strokeWidth = 6;
    public static final int RoundTextView_rtv_topLeftRadius = 7;
    public static final int RoundTextView_rtv_topRightRadius = 8;

    /** StateConstraintLayout: 0 empty layout, 1 error layout, 2 loading layout. */
    public static final int[] StateConstraintLayout = {
            R.attr.scl_emptyLayout, R.attr.scl_errorLayout, R.attr.scl_loadingLayout};
    public static final int StateConstraintLayout_scl_emptyLayout = 0;
    public static final int StateConstraintLayout_scl_errorLayout = 1;
    public static final int StateConstraintLayout_scl_loadingLayout = 2;

    private Styleable() {
    }
}
