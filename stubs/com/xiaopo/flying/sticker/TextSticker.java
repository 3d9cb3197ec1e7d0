/*
 * Stand-in for com.xiaopo.flying.sticker.TextSticker of the "StickerView" library
 * (com.xiaopo.flying:sticker), which no registry serves. Written from this project's callers only;
 * the short member names are the ones the callers use.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * A sticker that shows text. Setters only record a value; {@link #q()} lays the text out again so
 * that a new text, size, typeface, letter spacing, border or shadow changes the sticker's size.
 * Units: text size in sp, border width, shadow radius and shadow offsets in dp.
 */
public class TextSticker extends Sticker {
    /** Space in dp kept around the text on every side. */
    private static final float PADDING_DP = 4f;

    private final DisplayMetrics metrics;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float textSizeSp = 20f;
    private Typeface typeface = Typeface.DEFAULT;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float letterSpacing = 0f;
    private int textColor = Color.BLACK;
    private int borderColor = Color.BLACK;
    private float borderWidthDp = 0f;
    private boolean hasShadow = false;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;
    private int shadowColor;
    private Drawable background;
    private int backgroundColor;

    private StaticLayout layout;
    private int padding;
    private int width;
    private int height;

    public TextSticker(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
        q();
    }

    /** Sets the text. */
    public TextSticker a(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    /** The text. */
    public String o() {
        return text;
    }

    /** Sets the typeface. */
    public TextSticker a(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /** Sets the alignment of the lines within the text block. */
    public TextSticker a(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** Sets the text size in sp. */
    public TextSticker a(float textSizeSp) {
        this.textSizeSp = textSizeSp;
        return this;
    }

    /** Sets the letter spacing in em, as {@link Paint#setLetterSpacing(float)}. */
    public TextSticker c(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        return this;
    }

    /** Sets the fill colour of the text and the colour of its border. */
    public TextSticker a(int textColor, int borderColor) {
        this.textColor = textColor;
        this.borderColor = borderColor;
        return this;
    }

    /** Sets the colour of the border (the stroke around the letters). */
    public TextSticker a(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    /** Sets the border width in dp; 0 draws no border. */
    public TextSticker b(float borderWidthDp) {
        this.borderWidthDp = borderWidthDp;
        return this;
    }

    /**
     * Sets the shadow under the text: blur radius and offsets in dp, and its colour. A radius of 0
     * removes the shadow, as {@link Paint#setShadowLayer} does.
     */
    public TextSticker a(int radius, int dx, int dy, int color) {
        this.hasShadow = radius > 0;
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = color;
        return this;
    }

    /**
     * Sets the background drawn behind the text, stretched over the whole sticker, and the colour
     * it stands for. With a null drawable that colour itself fills the sticker.
     */
    public TextSticker a(Drawable background, int color) {
        this.background = background;
        this.backgroundColor = color;
        return this;
    }

    /** Width in px. */
    public int e() {
        return width;
    }

    /** Height in px. */
    public int c() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /** Lays the text out again with the current settings and updates the sticker's size. */
    public TextSticker q() {
        paint.setTypeface(typeface);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, metrics));
        paint.setLetterSpacing(letterSpacing);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        paint.clearShadowLayer();
        float shadowExtent = hasShadow
                ? dp(shadowRadius) + Math.max(Math.abs(dp(shadowDx)), Math.abs(dp(shadowDy))) : 0f;
        padding = (int) Math.ceil(dp(PADDING_DP) + dp(borderWidthDp) / 2f + shadowExtent);
        // The lines are at least as wide as the box the caller's background gives, so alignment shows.
        int boxWidth = background == null ? 0 : background.getIntrinsicWidth() - 2 * padding;
        int textWidth = Math.max(Math.max(1, boxWidth), (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth)
                .setAlignment(alignment)
                .setIncludePad(true)
                .build();
        width = layout.getWidth() + 2 * padding;
        height = layout.getHeight() + 2 * padding;
        return this;
    }

    /** Draws the background, then the border stroke (if its width is above 0), then the filled text with its shadow. */
    @Override
    public void draw(Canvas canvas) {
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        } else if (Color.alpha(backgroundColor) != 0) {
            Paint fill = new Paint();
            fill.setColor(backgroundColor);
            canvas.drawRect(0, 0, width, height, fill);
        }
        canvas.save();
        canvas.translate(padding, padding);
        if (borderWidthDp > 0f) {
            paint.clearShadowLayer();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(dp(borderWidthDp));
            paint.setColor(borderColor);
            layout.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        paint.setColor(textColor);
        if (hasShadow) {
            paint.setShadowLayer(dp(shadowRadius), dp(shadowDx), dp(shadowDy), shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        layout.draw(canvas);
        paint.clearShadowLayer();
        canvas.restore();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }
}
