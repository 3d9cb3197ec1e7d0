/*
 * apply reads the source pixels into an int array and builds greyscale and inverted planes from
 * them. It blurs the inverse through a scratch array, then computes each output pixel in one pass
 * from the grey value, the blurred inverse and the original colour. The per-style tables are all
 * indexed by the same style slot, so each must hold at least as many entries as RADIUS. The source
 * bitmap is only read; each call allocates its own arrays and result.
 */
package sketchlib.effect.core;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Pencil-sketch effect: greyscale, invert, box blur, colour-dodge blend of the
 * grey image with the blurred inverse (pencil lines on white), then per style a
 * line darkness, a paper tint, optional hatching and optional colour pencil.
 * apply(style, level) returns a new bitmap; level 0 is a copy of the photo,
 * 100 the full sketch, in between a linear mix.
 */
public class SketchEffect {

    // Per style: blur radius (at 600 px), line darkness (gamma), paper colour,
    // hatch spacing (0 = none), colour pencil share (0..100).
    private static final int[] RADIUS = {8, 3, 14, 6, 8, 8, 5, 10, 4, 12, 8, 20};
    private static final float[] GAMMA = {1.0f, 1.0f, 1.6f, 1.3f, 1.2f, 1.0f, 2.0f, 1.0f, 2.5f, 1.2f, 1.4f, 1.0f};
    private static final int[] PAPER = {0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xF4E6C8, 0xFFFFFF, 0xFFFFFF,
            0xFFFFFF, 0xDDE8F8, 0xFFFFFF, 0xF4E6C8, 0xE0E0E0, 0xE8D2B0};
    private static final int[] HATCH = {0, 0, 0, 0, 6, 0, 4, 0, 0, 0, 8, 0};
    private static final int[] COLOUR = {0, 0, 0, 0, 0, 100, 0, 0, 0, 50, 0, 0};

    private final Bitmap source;

    private SketchEffect(Builder builder) {
        this.source = builder.bitmap;
    }

    public Bitmap apply(int style, int level) {
        // Negative styles fall back to 0 and larger ones wrap, e.g. style 13 gives 13 % 12 = 1.
        int s = style < 0 ? 0 : style % RADIUS.length;
        if (level < 0) level = 0;
        if (level > 100) level = 100;
        int w = source.getWidth();
        int h = source.getHeight();
        int n = w * h;
        int[] src = new int[n];
        source.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[n];
        // At level 0 no sketch is computed; the output is the source pixels unchanged.
        if (level == 0) {
            System.arraycopy(src, 0, out, 0, n);
        } else {
            int[] grey = new int[n];
            int[] inv = new int[n];
            for (int i = 0; i < n; i++) {
                int c = src[i];
                // The luma weights 77 + 150 + 29 add up to 256, so the shift by 8 divides by their
                // sum; pure red gives 255 * 77 >> 8 = 76.
                int g = (((c >> 16) & 0xFF) * 77 + ((c >> 8) & 0xFF) * 150 + (c & 0xFF) * 29) >> 8;
                grey[i] = g;
                inv[i] = 255 - g;
            }
            // The radius scales with the longer side against 600 px and is at least 1, e.g. style
            // 0 on a 1200 px image gives 8 * 1200 / 600 = 16.
            int radius = Math.max(1, Math.round(RADIUS[s] * Math.max(w, h) / 600f));
            int[] tmp = new int[n];
            // two box blurs (each a horizontal and a vertical pass) approximate a gaussian
            boxBlurH(inv, tmp, w, h, radius);
            // The passes alternate between inv and tmp, so after the fourth the blurred inverse is
            // back in inv; grey stays unblurred.
            boxBlurV(tmp, inv, w, h, radius);
            boxBlurH(inv, tmp, w, h, radius);
            boxBlurV(tmp, inv, w, h, radius);

            // Lookup table for line darkness: a gamma above 1 darkens mid tones, e.g. gamma 2 maps
            // 128 to round(0.502² * 255) = 64.
            int[] tone = new int[256];
            for (int v = 0; v < 256; v++) {
                tone[v] = Math.round((float) Math.pow(v / 255f, GAMMA[s]) * 255f);
            }
            int paper = PAPER[s];
            int pr = (paper >> 16) & 0xFF;
            int pg = (paper >> 8) & 0xFF;
            int pb = paper & 0xFF;
            int hatch = HATCH[s];
            int colour = COLOUR[s];
            for (int y = 0; y < h; y++) {
                int row = y * w;
                for (int x = 0; x < w; x++) {
                    int i = row + x;
                    int g = grey[i];
                    int b = inv[i];
                    // colour dodge
                    int d = b >= 255 ? 255 : Math.min(255, (g * 255) / (255 - b));
                    d = tone[d];
                    if (hatch > 0) {
                        // Pixels darker than 150 get a line on every hatch-th diagonal, and each
                        // hit scales d by 3/5, e.g. 255 becomes 153. Pixels below 80 also get the
                        // crossing diagonal.
                        if (g < 150 && (x + y) % hatch == 0) d = d * 3 / 5;
                        // Adding hatch before the second modulo keeps the remainder non-negative
                        // when x < y, since Java's % keeps the sign of x - y.
                        if (g < 80 && ((x - y) % hatch + hatch) % hatch == 0) d = d * 3 / 5;
                    }
                    int c = src[i];
                    int r0 = d;
                    int g0 = d;
                    int b0 = d;
                    // Colour pencil scales the line value by the photo's channel, then mixes the
                    // two by the style's percentage: at 50 each channel lands halfway between d
                    // and d * channel / 255.
                    if (colour > 0) {
                        int cr = (d * ((c >> 16) & 0xFF)) / 255;
                        int cg = (d * ((c >> 8) & 0xFF)) / 255;
                        int cb = (d * (c & 0xFF)) / 255;
                        r0 = d + (cr - d) * colour / 100;
                        g0 = d + (cg - d) * colour / 100;
                        b0 = d + (cb - d) * colour / 100;
                    }
                    // Multiplying by the paper colour tints the white areas, e.g. 255 under a
                    // channel of 0xF4 becomes 244, and darker lines scale the same way.
                    r0 = r0 * pr / 255;
                    g0 = g0 * pg / 255;
                    b0 = b0 * pb / 255;
                    int or = (c >> 16) & 0xFF;
                    int og = (c >> 8) & 0xFF;
                    int ob = c & 0xFF;
                    // Linear mix with the original by level percent; at 100 the sketch channel is
                    // used as is. Integer division truncates toward zero whichever way the
                    // difference points.
                    int fr = or + (r0 - or) * level / 100;
                    int fg = og + (g0 - og) * level / 100;
                    int fb = ob + (b0 - ob) * level / 100;
                    // Keeps the source alpha. Each channel stays in 0..255, since every step above
                    // mixes or scales values within that range.
                    out[i] = (c & 0xFF000000) | (fr << 16) | (fg << 8) | fb;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlurH(int[] in, int[] out, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int sum = 0;
            // The first window is centred on x = 0, with out-of-range indices clamped to the edge,
            // so edge pixels count several times instead of being read from outside the row.
            for (int k = -r; k <= r; k++) {
                sum += in[row + clamp(k, w)];
            }
            int div = 2 * r + 1;
            for (int x = 0; x < w; x++) {
                out[row + x] = sum / div;
                // Slides the window one step: it adds the pixel entering at x + r + 1 and removes
                // the one leaving at x - r, so each row costs O(w) whatever the radius.
                sum += in[row + clamp(x + r + 1, w)] - in[row + clamp(x - r, w)];
            }
        }
    }

    private static void boxBlurV(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int x = 0; x < w; x++) {
            int sum = 0;
            for (int k = -r; k <= r; k++) {
                sum += in[clamp(k, h) * w + x];
            }
            for (int y = 0; y < h; y++) {
                out[y * w + x] = sum / div;
                // Same sliding window down each column, with row indices clamped to 0..h - 1.
                sum += in[clamp(y + r + 1, h) * w + x] - in[clamp(y - r, h) * w + x];
            }
        }
    }

    private static int clamp(int v, int size) {
        return v < 0 ? 0 : (v >= size ? size - 1 : v);
    }

    public static class Builder {
        private final Context context;
        private final Bitmap bitmap;

        public Builder(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        public SketchEffect build() {
            return new SketchEffect(this);
        }
    }
}
