/*
 * Stand-in for com.rtugeek.android.colorseekbar.ColorSeekBar of the "ColorSeekBar" library
 * (com.rtugeek.android:colorseekbar), which no registry serves. Written from this project's
 * callers only.
 */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colours: black, red, yellow, green, cyan, blue, magenta, white, evenly spaced
 * and linearly interpolated between. The bar spans the content width (paddingLeft to
 * width - paddingRight).
 * <p>
 * A touch (down or move) at x gives the position
 * {@code p = Math.round((x - paddingLeft) * 100f / contentWidth)}, clamped to 0..100, and the colour
 * at p: with {@code s = p * 7} (7 = number of colours - 1), {@code i = s / 100} and
 * {@code f = (s % 100) / 100f}, each channel is {@code Math.round(c[i] + (c[i + 1] - c[i]) * f)}
 * (alpha 255; at p = 100 it is white). The listener gets (p, 0, colour).
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int[] COLORS = new int[]{
            0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF
    };

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private int position = 0;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRingPaint.setStyle(Paint.Style.STROKE);
        thumbRingPaint.setColor(Color.DKGRAY);
        thumbRingPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float centerY = (top + bottom) / 2f;
        float barHalf = (bottom - top) / 4f;
        barPaint.setShader(new LinearGradient(left, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, centerY - barHalf, right, centerY + barHalf, barPaint);
        float thumbX = left + (right - left) * position / 100f;
        float radius = (bottom - top) / 2f - thumbRingPaint.getStrokeWidth();
        thumbPaint.setColor(colorAt(position));
        canvas.drawCircle(thumbX, centerY, radius, thumbPaint);
        canvas.drawCircle(thumbX, centerY, radius, thumbRingPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            if (contentWidth <= 0) {
                return true;
            }
            int p = Math.round((event.getX() - getPaddingLeft()) * 100f / contentWidth);
            position = Math.max(0, Math.min(100, p));
            invalidate();
            if (listener != null) {
                listener.onColorChangeListener(position, 0, colorAt(position));
            }
        }
        return true;
    }

    /** The colour at a bar position 0..100, as the class comment describes. */
    private static int colorAt(int p) {
        int s = p * (COLORS.length - 1);
        int i = s / 100;
        if (i >= COLORS.length - 1) {
            return COLORS[COLORS.length - 1];
        }
        float f = (s % 100) / 100f;
        int a = COLORS[i];
        int b = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }
}
