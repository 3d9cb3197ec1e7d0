/*
 * Stand-in for com.xiaopo.flying.sticker.DrawableSticker of the "StickerView" library
 * (com.xiaopo.flying:sticker), which no registry serves. Written from this project's callers only;
 * the short member names are the ones the callers use.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/** A sticker that shows a drawable at its intrinsic size, with an alpha and a background colour. */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;
    private final Paint backgroundPaint = new Paint();
    private int alpha = 255;
    private int backgroundColor = 0;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Sets the alpha (0..255) the drawable is drawn with. */
    public DrawableSticker a(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Sets the colour filled behind the drawable; 0 (transparent) draws none. */
    public DrawableSticker b(int color) {
        this.backgroundColor = color;
        return this;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (Color.alpha(backgroundColor) != 0) {
            backgroundPaint.setColor(backgroundColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        }
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }
}
