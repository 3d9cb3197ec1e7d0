package sketchlib.filter.ui.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.wysaid.nativePort.CGENativeLibrary;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the images that a filter config names (e.g. "lut_1.webp") from the
 * app's assets, and recycles them once the renderer is done with them.
 */
public class ImageLoadCallback implements CGENativeLibrary.LoadImageCallback {

    private final Context context;

    public ImageLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap loadImage(String name, Object arg) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void loadImageOK(Bitmap bmp, Object arg) {
        if (bmp != null) {
            bmp.recycle();
        }
    }
}
