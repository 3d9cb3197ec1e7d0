/*
 * Draws a bitmap over a seek bar at each progress value in an int array. The positions and the
 * bitmap come from styled XML attributes when the view is built, or from setters that replace them
 * and request a redraw.
 */
package com.telvebex.gallerysmsasung.CustomGallery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.StyleableIds;

/**
 * A SeekBar that draws a 'dot' bitmap at each of the given progress positions.
 * The dot positions and the dot drawable can be set from XML attributes or
 * through {@link #setDots(int[])} and {@link #setDotsDrawable(int)}.
 */
public class DottedSeekbar extends AppCompatSeekBar {

    private int[] dots = null;
    private Bitmap dotDrawable = null;

    public DottedSeekbar(Context context) {

        super(context);
        loadAttributes(null);

    }

    public DottedSeekbar(Context context, AttributeSet attrs) {

        super(context, attrs);
        loadAttributes(attrs);
    }

    public DottedSeekbar(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    /**
     * Every constructor runs this. A null attribute set yields resource ids of 0, so both fields
     * stay null and no dots are drawn until the setters supply them.
     */
    private void loadAttributes(AttributeSet attrs) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.DottedSeekBar, 0, 0);

        int dotsId = a.getResourceId(R.styleable.DottedSeekBar_dotsPositions, 0);
        if (dotsId != 0) {

            dots = getResources().getIntArray(dotsId);
        }

        int dotDrawableId = a.getResourceId(R.styleable.DottedSeekBar_dotsDrawable, 0);
        if (dotDrawableId != 0) {

            this.dotDrawable = BitmapFactory.decodeResource(getResources(), dotDrawableId);
        }
        // The TypedArray is recycled only after both reads, because it must not be used once it
        // goes back to the pool.
        a.recycle();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Integer division gives the pixels per progress step. For example, a width of 500 and a
        // max of 10 give 50, so a dot at 3 is drawn at x = 150. Any remainder pixels are dropped.
        int dotWidth = getMeasuredWidth() / getMax();

        if (dots != null && dots.length != 0) {

            if (dotDrawable != null) {
                // render all dots
                for (int dot : dots) {

                    // The bitmap's left edge goes at the dot's x and its top at the view's top
                    // edge, with no padding offset added.
                    canvas.drawBitmap(dotDrawable, dot * dotWidth, 0, null);
                }
            }
        }
    }


    /**
     * The array reference is stored as given, so later changes to its contents appear on the next
     * draw.
     */
    public void setDots(int[] dots) {

        this.dots = dots;
        invalidate();
    }

    public void setDotsDrawable(int dotsDrawable) {

        // Each call decodes the resource again, right away, and replaces the previous bitmap.
        this.dotDrawable = BitmapFactory.decodeResource(getResources(), dotsDrawable);
        invalidate();
    }

}
