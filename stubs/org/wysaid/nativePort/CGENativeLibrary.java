/*
 * Stand-in for org.wysaid.nativePort.CGENativeLibrary of the "android-gpuimage-plus" (CGE) native GPU
 * filter renderer, which is not rebuilt here: a plain stand-in, written from this project's callers
 * only. It keeps the load-image callback that the renderer asks for the images a filter config names.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    /** Loads the images that a filter config names, and is told when the renderer is done with one. */
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object loadImageArg;

    private CGENativeLibrary() {
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageArg = arg;
    }

    /**
     * Asks the registered callback for the named image (what the native side does for a config's
     * image); null when no callback is set or it has none. Used by the stand-in ImageGLSurfaceView.
     */
    public static Bitmap loadImage(String name) {
        if (loadImageCallback == null) {
            return null;
        }
        return loadImageCallback.loadImage(name, loadImageArg);
    }

    /** Tells the registered callback that an image it gave is no longer used. */
    public static void loadImageOK(Bitmap bmp) {
        if (loadImageCallback != null) {
            loadImageCallback.loadImageOK(bmp, loadImageArg);
        }
    }
}
