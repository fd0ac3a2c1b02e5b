/*
 * Custom view that draws a diagonal corner ribbon. On each draw it fills a four-point path with a
 * linear gradient from startColor to endColor, then writes drawText in textColor along a line
 * through the ribbon. It uses one lazily created Paint and Path, reset and reused every frame. The
 * colors, text and size come from XML attributes in the constructor or from the setters, which
 * only store values that the next onDraw reads.
 */
package com.beldatra.gospel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.widget.PathFactory;

import com.beldatra.gospel.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.PaintFactory;

public final class LabelTextView extends View {
    public int startColor = 0;
    public int endColor = 0;

    /**
     * Both objects are created on first use by the factories passed to lazy, then reused for every
     * draw.
     */
    public final Lazy<Paint> paintLazy = LazyKt.lazy(PaintFactory.PLAIN);
    public final Lazy<Path> pathLazy = LazyKt.lazy(PathFactory.INSTANCE);
    public String drawText = "";
    public int textColor = 0;
    public float textSize = 12.0F;

    private final Paint getPaint() {
        return this.paintLazy.getValue();
    }

    private final Path getPath() {
        return this.pathLazy.getValue();
    }

    private final void setShader(Paint paint) {
        // The gradient runs from the bottom-left corner (startColor) to the top-right (endColor),
        // clamped at the ends.
        paint.setShader(new LinearGradient(0.0F, (float) this.getHeight(), (float) this.getWidth(), 0.0F, this.startColor, this.endColor, Shader.TileMode.CLAMP));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reset first because it keeps the previous frame's segments.
        this.getPath().reset();
        this.getPaint().setStyle(Paint.Style.FILL);
        this.setShader(this.getPaint());
        // For a 90 by 90 view the fill path runs (0,90), (0,30), (30,0), (90,0), then back. This
        // forms a band between two parallel diagonals across the top-left corner.
        this.getPath().moveTo(0.0F, (float) this.getHeight());
        this.getPath().lineTo(0.0F, (float) this.getWidth() / 3.0F);
        this.getPath().lineTo((float) this.getWidth() / 3.0F, 0.0F);
        this.getPath().lineTo((float) this.getWidth(), 0.0F);
        this.getPath().close();
        canvas.drawPath(this.getPath(), this.getPaint());
        // Clears the gradient so the text is drawn in the solid textColor instead.
        this.getPaint().setShader(null);
        this.getPath().reset();
        // The text baseline runs from (0, 2h/3) to (2w/3, 0). For the 90 by 90 case that is (0,60)
        // to (60,0), midway between the band's two edges.
        this.getPath().moveTo(0.0F, (float) this.getHeight() / 3.0F * (float) 2);
        this.getPath().lineTo((float) this.getWidth() / 3.0F * (float) 2, 0.0F);
        this.getPaint().setColor(this.textColor);
        this.getPaint().setTextSize(this.textSize);
        // CENTER alignment centers the text along the length of the path.
        this.getPaint().setTextAlign(Paint.Align.CENTER);
        this.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        Paint.FontMetrics fontMetrics = this.getPaint().getFontMetrics();
        // ascent is negative, so with ascent -11 and descent 3, y is -4. Offsetting by 4 puts the
        // glyphs' vertical middle on the path.
        float y = (fontMetrics.ascent + fontMetrics.descent) / (float) 2;
        canvas.drawTextOnPath(this.drawText, this.getPath(), 0.0F, -y, this.getPaint());
    }

    public final String getDrawText() {
        return this.drawText;
    }

    public final void setDrawText(String drawText) {
        this.drawText = drawText;
    }

    public final int getEndColor() {
        return this.endColor;
    }

    public final void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public final int getStartColor() {
        return this.startColor;
    }

    public final void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Reads the styled attributes once, and recycle must follow the last read.
     */
    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelTextView);
        this.startColor = typedArray.getColor(R.styleable.LabelTextView_ltv_startColor, 0);
        // endColor falls back to startColor, so setting only the start color gives a solid fill.
        this.endColor = typedArray.getColor(R.styleable.LabelTextView_ltv_endColor, this.startColor);
        // The size is read in pixels, and 12 px applies when the attribute is missing.
        this.textSize = typedArray.getDimension(R.styleable.LabelTextView_android_textSize, 12.0F);
        this.textColor = typedArray.getColor(R.styleable.LabelTextView_android_textColor, 0);
        String text = typedArray.getString(R.styleable.LabelTextView_android_text);
        // A missing text attribute becomes empty, so drawText is never null after construction.
        this.drawText = text != null ? text : "";
        typedArray.recycle();
    }
}
