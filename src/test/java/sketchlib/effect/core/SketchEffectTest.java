package sketchlib.effect.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The level rule: 0 the photo itself, 100 the sketch (clamped outside 0..100), a linear mix between. */
@RunWith(RobolectricTestRunner.class)
public class SketchEffectTest {

    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    @Test
    public void levelMixesThePhotoWithTheSketch() {
        // dark left half, light right half: an edge at x = 30
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 180, 160));
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, Color.rgb(60, 70, 80));
            }
        }
        SketchEffect effect = new SketchEffect.Builder(RuntimeEnvironment.getApplication(), photo).build();

        assertEquals(Arrays.toString(pixels(photo)), Arrays.toString(pixels(effect.apply(0, 0))));
        assertEquals(Arrays.toString(pixels(photo)), Arrays.toString(pixels(effect.apply(0, -20))));
        Bitmap full = effect.apply(0, 100);
        assertEquals(Arrays.toString(pixels(full)), Arrays.toString(pixels(effect.apply(0, 150))));
        // pencil: flat areas turn to white paper, a line runs along the dark side of the edge
        assertEquals(Color.WHITE, full.getPixel(5, 20));
        assertEquals(Color.WHITE, full.getPixel(55, 20));
        assertTrue(Color.red(full.getPixel(29, 20)) < 200);

        Bitmap half = effect.apply(0, 50);
        for (int x : new int[]{5, 29, 55}) {
            int p = photo.getPixel(x, 20);
            int f = full.getPixel(x, 20);
            assertEquals(Color.red(p) + (Color.red(f) - Color.red(p)) * 50 / 100, Color.red(half.getPixel(x, 20)));
            assertEquals(Color.blue(p) + (Color.blue(f) - Color.blue(p)) * 50 / 100, Color.blue(half.getPixel(x, 20)));
        }
        // each style its own result
        assertNotEquals(full.getPixel(29, 20), effect.apply(2, 100).getPixel(29, 20));
    }
}
