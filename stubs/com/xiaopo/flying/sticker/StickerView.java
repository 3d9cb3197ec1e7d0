/*
 * Stand-in for com.xiaopo.flying.sticker.StickerView of the "StickerView" library
 * (com.xiaopo.flying:sticker), which no registry serves. Written from this project's callers only;
 * the short member names are the ones the callers use.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame that draws its child views and then, above them, its stickers. A tap selects a sticker,
 * a drag moves it, a tap on empty space clears the selection. The selected ("current") sticker
 * gets a border while the view is not locked.
 */
public class StickerView extends FrameLayout {

    /**
     * Told what happens to the stickers. This stand-in performs: b (added), c (double tapped),
     * d (drag finished), e (clicked), h (touched down) and a() (moved: redraw needed). It has no
     * delete, zoom or flip controls, so a(Sticker), f and g are never called by it.
     */
    public interface OnStickerOperationListener {
        /** A sticker was deleted (not performed by this stand-in). */
        void a(Sticker sticker);

        /** A sticker was added by {@link StickerView#a(Sticker)}. */
        void b(Sticker sticker);

        /** A sticker was tapped twice within the double-tap timeout. */
        void c(Sticker sticker);

        /** A drag of a sticker ended. */
        void d(Sticker sticker);

        /** A sticker was tapped (clicked) once. */
        void e(Sticker sticker);

        /** A zoom of a sticker ended (not performed by this stand-in). */
        void f(Sticker sticker);

        /** A sticker was flipped (not performed by this stand-in). */
        void g(Sticker sticker);

        /** A finger went down on a sticker. */
        void h(Sticker sticker);

        /** A sticker moved; the view needs a redraw. */
        void a();
    }

    private final List<Sticker> stickers = new ArrayList<Sticker>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private boolean locked;

    private Sticker touchedSticker;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private Sticker lastTappedSticker;
    private long lastTapTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.rgb(0x33, 0x99, 0xFF));
        borderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    /** Adds a sticker centred on the view, makes it the current one and tells the listener (b). */
    public StickerView a(Sticker sticker) {
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.b(sticker);
        }
        invalidate();
        return this;
    }

    /** The selected sticker, or null when none is selected. */
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public StickerView a(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    /** Locks (true) or unlocks the view: a locked view draws no selection border and ignores touches. */
    public StickerView a(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            canvas.restore();
        }
        if (!locked && currentSticker != null) {
            float[] c = currentSticker.getCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[0], c[1], borderPaint);
        }
    }

    /** Takes the touch from the children when it starts on a sticker. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragging = false;
                touchedSticker = findSticker(x, y);
                if (touchedSticker != null) {
                    currentSticker = touchedSticker;
                    if (listener != null) {
                        listener.h(touchedSticker);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedSticker != null) {
                    if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                        dragging = true;
                    }
                    if (dragging) {
                        touchedSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                        lastX = x;
                        lastY = y;
                        if (listener != null) {
                            listener.a();
                        }
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedSticker == null) {
                    if (!dragging) {
                        currentSticker = null;
                        lastTappedSticker = null;
                        invalidate();
                    }
                } else if (dragging) {
                    lastTappedSticker = null;
                    if (listener != null) {
                        listener.d(touchedSticker);
                    }
                } else {
                    long time = event.getEventTime();
                    if (touchedSticker == lastTappedSticker
                            && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        lastTappedSticker = null;
                        if (listener != null) {
                            listener.c(touchedSticker);
                        }
                    } else {
                        lastTappedSticker = touchedSticker;
                        lastTapTime = time;
                        if (listener != null) {
                            listener.e(touchedSticker);
                        }
                    }
                }
                touchedSticker = null;
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchedSticker = null;
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** The topmost sticker under the view point (x, y), or null. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
