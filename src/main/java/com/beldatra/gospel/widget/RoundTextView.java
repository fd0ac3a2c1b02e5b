/*
 * TextView whose background is a GradientDrawable built in the constructor from XML attributes.
 * The stroke width and color come from attributes, the fill is a color state list that defaults to
 * white, and the corners take a uniform radius unless any per-corner radius is set. setBgColor and
 * setStrokeColor change the same drawable and set it again as the background.
 */
package com.beldatra.gospel.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.beldatra.gospel.R;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    public final GradientDrawable background = new GradientDrawable();
    /**
     * Opaque red until the constructor replaces it with the attribute value or Color.BLUE.
     */
    public int strokeColor = Color.RED;
    /**
     * Width in whole pixels, read with getDimensionPixelOffset, so fractional sizes are truncated.
     */
    public int strokeWidth;
    public ColorStateList fillColors;
    public float cornerRadius;
    //控制圆角
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    /**
     * Replaces the color state list with one solid color for all states.
     */
    public final void setBgColor(int bgColor) {
        this.background.setColor(bgColor);
        this.setBackground(this.background);
    }

    public final void setStrokeColor(int strokeColor) {
        // Applies the color with the stored strokeWidth, and the strokeColor field keeps its old
        // value.
        this.background.setStroke(this.strokeWidth, strokeColor);
        this.setBackground(this.background);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        if (arr != null) {
            this.strokeWidth = arr.getDimensionPixelOffset(R.styleable.RoundTextView_rtv_strokeWidth, 0);
            this.strokeColor = arr.getColor(R.styleable.RoundTextView_rtv_strokeColor, Color.BLUE);
            this.fillColors = arr.getColorStateList(R.styleable.RoundTextView_rtv_bgColor);
            // Defaults to 10 px when no corner radius attribute is given.
            this.cornerRadius = arr.getDimension(R.styleable.RoundTextView_rtv_cornerRadius, 10.0F);
            this.topLeftRadius = arr.getDimension(R.styleable.RoundTextView_rtv_topLeftRadius, 0.0F);
            this.topRightRadius = arr.getDimension(R.styleable.RoundTextView_rtv_topRightRadius, 0.0F);
            this.bottomLeftRadius = arr.getDimension(R.styleable.RoundTextView_rtv_bottomLeftRadius, 0.0F);
            this.bottomRightRadius = arr.getDimension(R.styleable.RoundTextView_rtv_bottomRightRadius, 0.0F);
        }
        if (arr != null) {
            arr.recycle();
        }
        //圆角矩形
        this.background.setStroke(this.strokeWidth, this.strokeColor);
        GradientDrawable drawable = this.background;
        ColorStateList colors = this.fillColors;
        if (colors ==null){
            // Opaque white, used when no fill color attribute is given.
            colors = ColorStateList.valueOf(Color.WHITE);
        }
        drawable.setColor(colors);
        drawable.setCornerRadius(this.cornerRadius);
        // Any nonzero corner overrides the uniform radius entirely. With topLeftRadius 8 and the
        // others 0, only the top-left corner is rounded and cornerRadius is ignored.
        if (this.topLeftRadius != 0.0F || this.topRightRadius != 0.0F || this.bottomLeftRadius != 0.0F || this.bottomRightRadius != 0.0F) {
            // The radii go in top-left, top-right, bottom-right, bottom-left order, each given
            // twice as its x and y radius.
            drawable.setCornerRadii(new float[]{this.topLeftRadius, this.topLeftRadius, this.topRightRadius, this.topRightRadius, this.bottomRightRadius, this.bottomRightRadius, this.bottomLeftRadius, this.bottomLeftRadius});
        }

        // Installs the fully configured drawable as the view background.
        this.setBackground(this.background);
    }
}
