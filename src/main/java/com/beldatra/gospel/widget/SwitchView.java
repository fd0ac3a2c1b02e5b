/*
 * Draws a round connect button and tracks which display state it is in. The constructor converts
 * sizes from dp to pixels, routes touches through a GestureDetector with SwitchGestureListener and
 * prepares a looping pulse animator that reports to SwitchPulseListener. onDraw paints layered
 * circles and the label from the shared fields state, label, paintColor and alphaHex. reset and
 * showStop switch between the idle GO look (state 0) and the STOP look (state 2), and
 * isInsideButton tests a touch against the button's bounds.
 */
package com.beldatra.gospel.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.util.AppUtils;
import unnamed.PaintFactory;
import app.widget.SwitchAnimatorListener;
import app.widget.SwitchPulseListener;
import app.widget.SwitchGestureListener;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchView extends View {
    public final Lazy<Paint> paintLazy;
    public final Lazy<Paint> textPaintLazy;
    public final float radius;
    public final float strokeWidth;
    public final float ringWidth;
    public final float haloWidth;
    public float centerX;
    public float centerY;
    /**
     * State 0 is idle (GO) and state 2 is STOP. State 3 draws the label at 13sp instead of 30sp,
     * and reset cancels the running animator only when leaving state 1.
     */
    public int state;
    public String label;
    public Function1<? super Integer, Unit> onEndConnect;
    public Function2<? super SwitchView, ? super Integer, Unit> onTapListener;
    /**
     * These two hex digits of alpha are spliced into the gradient's middle colour in onDraw.
     * Anything other than exactly two hex digits makes Color.parseColor throw there.
     */
    public String alphaHex;
    public int paintColor;
    public ValueAnimator pulseAnimator;
    public ValueAnimator runningAnimator;
    public final GestureDetector gestureDetector;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.label = "GO";
        this.radius = AppUtils.dpToPx(67);
        this.strokeWidth = AppUtils.dpToPx(1.5F);
        this.ringWidth = AppUtils.dpToPx(15);
        this.haloWidth = AppUtils.dpToPx(15);
        AppUtils.dpToPx(60);
        this.alphaHex = "14";
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else {
            gestureDetector = new GestureDetector(context, new SwitchGestureListener(this));
            // Counts 14 up to 100 and back every 5 seconds, repeating without end.
            pulseAnimator = ValueAnimator.ofInt(14, 100, 14);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setDuration(5000L);
            pulseAnimator.setInterpolator(new AccelerateInterpolator());
            pulseAnimator.addUpdateListener(new SwitchPulseListener(this));
            paintLazy = kotlin.LazyKt.lazy(PaintFactory.PLAIN);
            textPaintLazy = kotlin.LazyKt.lazy(PaintFactory.TEXT);
            // Opaque white is the idle disc colour.
            paintColor = Color.WHITE;
        }
    }

    public static final boolean isInsideButton(SwitchView view, MotionEvent event) {
        // The hit area is the square of side 2 × radius centred on the view, not the circle, so
        // touches just outside the disc near that square's corners still count. For example, on a
        // 600 × 600 px view with radius 201 px, x and y must both lie in 99..501. Integer division
        // makes an odd width such as 601 give a centre of 300.
        float detectLeft = (float) (view.getWidth() / 2) - view.radius;
        float detectTop = (float) (view.getHeight() / 2) - view.radius;
        float detectRight = (float) (view.getWidth() / 2) + view.radius;
        float detectBottom = (float) (view.getHeight() / 2) + view.radius;
        float x = event.getX();
        float y = event.getY();
        return !(x < detectLeft) && !(x > detectRight) && !(detectTop > y) && !(detectBottom < y);
    }

    public final void reset() {
        if (state != 0) {
            if (state == 1) {
                cancelAnimation();
            }
            state = 0;
            label = "GO";
            paintColor = Color.WHITE;
            // The text colour is restored here because showStop switches it to white.
            getTextPaint().setColor(Color.parseColor("#00F3CE"));
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        } else {
            super.onDraw(canvas);
            centerX = (float) getWidth() / (float) 2;
            centerY = (float) getHeight() / (float) 2;
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setStrokeWidth((float) 0);
            getPaint().setColor(paintColor);
            // The gradient disc spans the button, its ring and its halo. Its stops at 0.3, 0.6 and
            // 1.0 of this radius run from white, to teal with alphaHex alpha, to fully transparent
            // at the outer edge.
            float gradientRadius = radius + ringWidth + haloWidth;
            getPaint().setShader(new RadialGradient(centerX, centerY, gradientRadius, new int[]{
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#" + alphaHex + "00F3CE"),
                    Color.parseColor("#00FF0000")
            }, new float[] {0.3F, 0.6F, 1.0F}, Shader.TileMode.MIRROR));
            canvas.drawCircle(centerX, centerY, radius + ringWidth + haloWidth, getPaint());
            // The shader must be cleared before the inner disc is drawn, or that disc would be
            // filled with the gradient instead of paintColor.
            getPaint().setShader(null);
            canvas.drawCircle(centerX, centerY, radius, getPaint());
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(strokeWidth);
            getPaint().setColor(Color.parseColor("#00F2FF"));
            // A stroke is centred on its path, so insetting by half the stroke width keeps the
            // outline inside radius. The ring and halo below are centred the same way: the ring
            // covers radius to radius + ringWidth, and the halo covers the next haloWidth out to
            // the gradient's edge.
            canvas.drawCircle(centerX, centerY, radius - strokeWidth / (float) 2, getPaint());
            getPaint().setStrokeWidth(ringWidth);
            getPaint().setColor(Color.parseColor("#1400F3CE"));
            canvas.drawCircle(centerX, centerY, radius + ringWidth / (float) 2, getPaint());
            getPaint().setStrokeWidth(haloWidth);
            getPaint().setColor(Color.parseColor("#0800F3CE"));
            canvas.drawCircle(centerX, centerY, radius + ringWidth + haloWidth / (float) 2, getPaint());
            // This state's text size is set first, so the metrics below are the ones drawn with.
            getTextPaint().setTextSize(AppUtils.spToPx(state == 3 ? 13.0F : 30.0F));
            // ascent is negative and descent is positive, so subtracting their half-sum moves the
            // baseline down and centres the glyphs vertically. For example, ascent −28 and descent
            // 8 give −10, which puts the baseline 10 px below centerY.
            float textBaseline = centerY - (getTextPaint().descent() + getTextPaint().ascent()) / 2.0F;
            Paint textPaint;
            switch (state) {
                case 3:
                    textPaint = getTextPaint();
                    textPaint.setTextSize(AppUtils.spToPx(13.0F));
                    // x is the view's horizontal centre, and where the label sits relative to it
                    // follows the text paint's alignment.
                    float textX = (float) getWidth() / 2.0F;
                    canvas.drawText(label, textX, textBaseline, getTextPaint());
                    break;
                case 0:
                case 1:
                case 2:
                default:
                    textPaint = getTextPaint();
                    textPaint.setTextSize(AppUtils.spToPx(30.0F));
                    textX = (float) getWidth() / 2.0F;
                    canvas.drawText(label, textX, textBaseline, getTextPaint());
            }
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        } else {
            // Every touch goes to the gesture detector, and its return value decides whether this
            // view keeps receiving the rest of the gesture.
            return gestureDetector.onTouchEvent(event);
        }
    }

    public final void setOnTapListener(Function2<? super SwitchView, ? super Integer, Unit> onTap) {
        if (onTap == null) {
            Intrinsics.checkNotNullParameter(onTap, "onTap");
            throw null;
        } else {
            onTapListener = onTap;
        }
    }

    private Paint getPaint() {
        return paintLazy.getValue();
    }

    private Paint getTextPaint() {
        return textPaintLazy.getValue();
    }

    public final void showStop() {
        if (state != 2) {
            cancelAnimation();
            state = 2;
            paintColor = Color.parseColor("#00F3CE");
            label = "STOP";
            getTextPaint().setColor(Color.WHITE);
            invalidate();
        }
    }

    public final void cancelAnimation() {
        // This cancels only an animator that exists and is still running; with none set, the call
        // does nothing.
        if (runningAnimator != null && (runningAnimator == null || runningAnimator.isRunning())) {
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
        }
    }

    public final Function1<Integer, Unit> getOnEndConnect() {
        return (Function1<Integer, Unit>) onEndConnect;
    }

    public final void setOnEndConnect(Function1<? super Integer, Unit> onEndConnect) {
        this.onEndConnect = onEndConnect;
    }
}
