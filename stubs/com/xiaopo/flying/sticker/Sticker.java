/*
 * Stand-in for com.xiaopo.flying.sticker.Sticker of the "StickerView" library
 * (com.xiaopo.flying:sticker), which no registry serves. Written from this project's callers only.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One item that a {@link StickerView} holds. A sticker draws itself in its own coordinates, the
 * rectangle (0, 0) to (getWidth(), getHeight()); its matrix places that rectangle on the view.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];

    /** The matrix that maps the sticker's own coordinates to the view's. */
    public Matrix getMatrix() {
        return matrix;
    }

    /** Draws the sticker in its own coordinates (the view applies the matrix). */
    public abstract void draw(Canvas canvas);

    /** Width in px of the sticker's own rectangle. */
    public abstract int getWidth();

    /** Height in px of the sticker's own rectangle. */
    public abstract int getHeight();

    /** Whether the view point (x, y) lies on the sticker. */
    public boolean contains(float x, float y) {
        if (!matrix.invert(inverse)) {
            return false;
        }
        point[0] = x;
        point[1] = y;
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /** The four corners of the sticker in view coordinates: x0,y0 (top left), x1,y1, x2,y2, x3,y3. */
    public float[] getCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] corners = new float[]{0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(corners);
        return corners;
    }
}
