/*
 * Checks that each panel of TextEditFragment styles the current text sticker, judged by how the
 * sticker draws alone through TextStickerJobTest.drawn. Every test calls open() first to fill the
 * shared fields. press() switches panels and lets their animations finish, and assertShown checks
 * which controls each panel reveals. Colours are picked by touching the colour bar at a share of
 * its width and reading the editor's textColor back, so checks look for that exact value rather
 * than a fixed palette entry. The remaining tests pin the shadow bar's mapping from progress to
 * offsets and the alpha bar's mapping to transparency.
 */
package com.telvebex.gallerysmsasung;

import static com.telvebex.gallerysmsasung.TextStickerJobTest.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.IntPredicate;

/** TextEditFragment's panels style the selected text sticker. */
@RunWith(RobolectricTestRunner.class)
public class TextStylingJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityTextEditor editor;
    private View panel;
    private TextSticker sticker;

    /**
     * Must run first in each test: it opens a fresh editor and caches the fragment's view and the
     * current sticker for the helpers below.
     */
    private void open() throws Exception {
        editor = TextStickerJobTest.openTextTool(folder);
        panel = TextStickerJobTest.fragmentView(editor);
        sticker = (TextSticker) ((StickerView) editor.findViewById(R.id.sticker_view)).getCurrentSticker();
    }

    /** Taps a panel button; the slide animations run to their end. */
    private void press(int button) {
        panel.findViewById(button).performClick();
        // One second covers the slide animations, so visibilities read afterwards are final.
        EditorHarness.idle(1000);
    }

    private void assertShown(int[] shown, int[] hidden) {
        for (int id : shown) {
            assertEquals(View.VISIBLE, panel.findViewById(id).getVisibility());
        }
        for (int id : hidden) {
            assertEquals(View.GONE, panel.findViewById(id).getVisibility());
        }
    }

    /** Touches the panel's colour bar at a share of its width; returns the colour the app took. */
    private int pickColour(float share) {
        View bar = panel.findViewById(R.id.seekBarstickercolor);
        float x = bar.getWidth() * share;
        // Down then up at one point is a tap on the bar; y is the bar's vertical middle so the
        // touch falls inside it.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        // The returned value lets callers search the drawn sticker for exactly that colour.
        return editor.textColor;
    }

    private SeekBar bar(int id) {
        return panel.findViewById(id);
    }

    /**
     * Scans every pixel row by row and counts those the predicate accepts; a count above 0 means
     * the colour appears somewhere in the drawing.
     */
    private static int count(Bitmap bitmap, IntPredicate pixel) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                n += pixel.test(bitmap.getPixel(x, y)) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void eachPanelStylesTheSelectedSticker() throws Exception {
        open();
        int colour = R.id.llTextColor, alpha = R.id.seekBarColorPicker, shadow = R.id.seekBarshadowcolor;
        int border = R.id.borderSeekbar, card = R.id.Cardtext, fonts = R.id.RvFontlist, colours = R.id.Llcolor;

        press(colour);
        assertShown(new int[]{colours, alpha}, new int[]{shadow, border, card});
        // Only strong red and weak green are checked at 15%, not an exact value.
        int red = pickColour(0.15f);
        assertTrue(Color.red(red) > 200 && Color.green(red) < 50);
        // At least one pixel of exactly the picked colour proves the text took it.
        assertTrue(count(drawn(sticker), p -> p == red) > 0);

        press(R.id.llborder);
        assertShown(new int[]{colours, border}, new int[]{alpha, shadow});
        // The current e() is kept so the test can require that raising the border bar to 40 makes
        // it larger.
        int width = sticker.e();
        bar(border).setProgress(40);
        assertTrue(sticker.e() > width);
        // Only the exact presence of the colour picked at 72% is checked in the drawing.
        int blue = pickColour(0.72f);
        assertTrue(count(drawn(sticker), p -> p == blue) > 0);

        press(R.id.llTextshadow);
        assertShown(new int[]{colours, shadow}, new int[]{alpha, border});
        // Progress 35 sets a shadow offset (see the mapping test below); the colour picked at 43%
        // is checked only as a visible pixel with high green and low blue.
        bar(shadow).setProgress(35);
        pickColour(0.43f);
        assertTrue(count(drawn(sticker), p -> Color.alpha(p) > 0 && Color.green(p) > 200 && Color.blue(p) < 60) > 0);

        press(R.id.llTextbackground);
        assertShown(new int[]{colours, alpha}, new int[]{shadow, border});
        // Share 1 is the bar's far end, which must give white; pixel (1, 1) in the sticker's
        // top-left corner must then show the background.
        int white = pickColour(1f);
        assertEquals(Color.WHITE, white);
        assertEquals(white, drawn(sticker).getPixel(1, 1));

        press(R.id.llTextstyle);
        assertShown(new int[]{fonts}, new int[]{colours});
        // Choosing the font at list position 2 must change e().
        width = sticker.e();
        RecyclerView list = panel.findViewById(fonts);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.app_name).performClick();
        assertNotEquals(width, sticker.e());

        press(R.id.llAddText);
        assertShown(new int[]{card}, new int[]{fonts});
        ((TextView) panel.findViewById(R.id.edttext)).setText("A LINE WIDER THAN ITS BOX\ni");
        Bitmap centred = drawn(sticker);
        // Three presses give three drawings to compare with the first one.
        press(R.id.llTextalign);
        Bitmap second = drawn(sticker);
        press(R.id.llTextalign);
        Bitmap third = drawn(sticker);
        press(R.id.llTextalign);
        // The second and third drawings differ from the first and from each other, and after the
        // third press the drawing equals the first again, so alignment cycles through three
        // states.
        assertFalse(second.sameAs(centred));
        assertFalse(third.sameAs(centred) || third.sameAs(second));
        assertTrue(drawn(sticker).sameAs(centred));

        width = sticker.e();
        // Raising the spacing bar to 20 must raise e(); raising the size bar to 60 must raise c().
        bar(R.id.seekbartextspace).setProgress(20);
        assertTrue(sticker.e() > width);
        int height = sticker.c();
        bar(R.id.seekbartextsize).setProgress(60);
        assertTrue(sticker.c() > height);

        // A one-line text moves within the box that its background gives.
        ((TextView) panel.findViewById(R.id.edttext)).setText("Hi");
        centred = drawn(sticker);
        press(R.id.llTextalign);
        // One press must already change the single-line drawing.
        assertFalse(drawn(sticker).sameAs(centred));
    }

    /** The shadow's mean position less the text's: the sign of the drawn shadow's offset. */
    private float[] shadowShift() {
        // Visible pixels with red above 200 count as text (sum[0..2]) and those with red below 60
        // as shadow (sum[3..5]), each group adding its x, its y and 1; all other pixels are
        // skipped.
        Bitmap b = drawn(sticker);
        float[] sum = new float[6];
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                int k = Color.alpha(p) == 0 ? -1 : Color.red(p) > 200 ? 0 : Color.red(p) < 60 ? 3 : -1;
                if (k >= 0) {
                    sum[k] += x;
                    sum[k + 1] += y;
                    sum[k + 2]++;
                }
            }
        }
        // Each mean is a coordinate sum over its count, and the result is shadow minus text per
        // axis; a shadow drawn 5 px right and 5 px down gives roughly (5, 5).
        return new float[]{sum[3] / sum[5] - sum[0] / sum[2], sum[4] / sum[5] - sum[1] / sum[2]};
    }

    @Test
    public void shadowBarMapsProgressToOffsetsAndDrawsItsDots() throws Exception {
        open();
        press(R.id.llTextshadow);
        SeekBar shadow = bar(R.id.seekBarshadowcolor);
        // Each row is {progress, shadowDx, shadowDy}: 3 gives (-7, -7), 10, 20 and 30 give no
        // offset, and 15, 25 and 35 give the three diagonal shifts, so the bar alternates between
        // no shadow and a shifted one.
        int[][] cases = {{3, -7, -7}, {10, 0, 0}, {15, -5, 5}, {20, 0, 0}, {25, 5, -5}, {30, 0, 0}, {35, 5, 5}};
        for (int[] c : cases) {
            shadow.setProgress(c[0]);
            assertEquals(c[1], editor.shadowDx);
            assertEquals(c[2], editor.shadowDy);
            float[] shift = shadowShift();
            // Only signs are compared, after rounding, so a slight drift in the means reads as 0
            // where no offset is expected.
            assertEquals(Math.signum(c[1]), Math.signum(Math.round(shift[0])), 0);
            assertEquals(Math.signum(c[2]), Math.signum(Math.round(shift[1])), 0);
        }

        Bitmap drawnBar = Bitmap.createBitmap(shadow.getWidth(), shadow.getHeight(), Bitmap.Config.ARGB_8888);
        shadow.draw(new Canvas(drawnBar));
        // step is the bar's width per unit of progress, by integer division. At 9, 19 and 29 steps
        // plus 4 px, 2 px from the top, a white dot must be drawn. Five steps further on, the bar
        // must be clear.
        int step = shadow.getWidth() / shadow.getMax();
        for (int dot : new int[]{9, 19, 29}) {
            assertEquals(Color.WHITE, drawnBar.getPixel(dot * step + 4, 2));
            assertEquals(0, Color.alpha(drawnBar.getPixel(dot * step + 4 + 5 * step, 2)));
        }
    }

    @Test
    public void alphaBarMakesTheTextMoreTransparentAsItRises() throws Exception {
        open();
        press(R.id.llTextColor);
        // Each row is {progress, highest alpha drawn}: 50 gives 128, 100 gives 0, and 0 gives 255;
        // ending at 0 after 100 shows the bar also restores opacity.
        int[][] cases = {{50, 128}, {100, 0}, {0, 255}};
        for (int[] c : cases) {
            bar(R.id.seekBarColorPicker).setProgress(c[0]);
            Bitmap b = drawn(sticker);
            // The highest alpha over all pixels stands for the text's own alpha, since
            // anti-aliased edges only lower it.
            int max = 0;
            for (int y = 0; y < b.getHeight(); y++) {
                for (int x = 0; x < b.getWidth(); x++) {
                    max = Math.max(max, Color.alpha(b.getPixel(x, y)));
                }
            }
            assertEquals(c[1], max);
        }
    }
}
