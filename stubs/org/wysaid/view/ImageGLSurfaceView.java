/*
 * Stand-in for org.wysaid.view.ImageGLSurfaceView of the "android-gpuimage-plus" (CGE) native GPU
 * filter renderer, which is not rebuilt here: a plain stand-in, written from this project's callers
 * only. It is an ImageView (no GL): it shows the bitmap, asks the load-image callback for the
 * images a filter config names and lays each over the bitmap at 50% opacity (no GPU filtering),
 * and hands back a copy of what it shows.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGENativeLibrary;

public class ImageGLSurfaceView extends ImageView {

    /** Told once the view is ready to take a bitmap (once it is attached to a window). */
    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    /** Receives the shown result. */
    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private boolean surfaceCreated;
    private Bitmap sourceBitmap;
    private Bitmap resultBitmap;
    private String config = "";

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        this.surfaceCreatedCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!surfaceCreated) {
            surfaceCreated = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (surfaceCreatedCallback != null) {
                        surfaceCreatedCallback.surfaceCreated();
                    }
                }
            });
        }
    }

    /** Sets the source bitmap and shows it with the current filter config applied. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        render();
    }

    public void setDisplayMode(DisplayMode mode) {
        if (mode == DisplayMode.DISPLAY_ASPECT_FIT) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    /**
     * Sets the filter config. Each whitespace-separated token ending in .jpg, .jpeg, .png or .webp
     * names an image: the load-image callback is asked for it, it is drawn over the source bitmap,
     * stretched to its size, at 50% opacity, and the callback is then told loadImageOK.
     */
    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config;
        render();
    }

    /** Hands back a copy of the shown bitmap (null when none is shown). */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        Bitmap copy = resultBitmap == null ? null : resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
        callback.get(copy);
    }

    /** The stand-in has no GL thread to pause. */
    public void onPause() {
    }

    /** The stand-in has no GL thread to resume. */
    public void onResume() {
    }

    private void render() {
        if (sourceBitmap == null) {
            return;
        }
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(128);
        Rect target = new Rect(0, 0, result.getWidth(), result.getHeight());
        String[] tokens = config.trim().split("\\s+");
        for (int i = 0; i < tokens.length; i++) {
            String name = tokens[i].toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                Bitmap image = CGENativeLibrary.loadImage(tokens[i]);
                if (image != null) {
                    canvas.drawBitmap(image, null, target, paint);
                    CGENativeLibrary.loadImageOK(image);
                }
            }
        }
        resultBitmap = result;
        super.setImageBitmap(result);
    }
}
