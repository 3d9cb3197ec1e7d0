/*
 * Walks all six entries of the Filters tool in order. On each pass it reopens the tool, checks
 * that every entry is shown, taps one entry and checks the started request. That request must have
 * code 101 and open ActivitySketch for the first entry or FilterImageActivity for the rest, with
 * filterType set to the entry's index. The test then checks the bitmap handed over, replaces
 * FilterManager's processedBitmap with a solid colour and delivers RESULT_OK. The editor's image
 * must show exactly that colour.
 */
package com.zaldevan.sketcheffect.Sketch.colorfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;


import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.telvebex.gallerysmsasung.EditorHarness;
import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.adsassets.EditorAssets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Tab Filters lists six entries; each opens its screen, and a RESULT_OK shows FilterManager's bitmap. */
@RunWith(RobolectricTestRunner.class)
public class FiltersMenuJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void entriesOpenTheirScreensAndTheResultIsShown() throws Exception {
        ActivityTextEditor editor = EditorHarness.start(
                EditorHarness.writePhoto(folder.newFile("p.png"), 120, 80, Color.RED)).get();
        int[] entries = {R.id.llsketchful, R.id.lltexture, R.id.llblender, R.id.llcolorful, R.id.llmixture, R.id.llinsta};
        for (int e = 0; e < entries.length; e++) {
            // Tapping the tool on every pass lets each entry be checked as shown before one is
            // tapped.
            EditorHarness.tapTool(editor, 0);
            EditorHarness.idle(100);
            for (int id : entries) {
                assertTrue(editor.findViewById(id).isShown());
            }
            editor.findViewById(entries[e]).performClick();
            IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(101, started.requestCode);
            Class<?> screen = e == 0 ? ActivitySketch.class : FilterImageActivity.class;
            assertEquals(screen.getName(), started.intent.getComponent().getClassName());
            // The sketch entry hands its bitmap over through FilterManager, the others through
            // EditorAssets.
            Bitmap sent = e == 0 ? FilterManager.getInstance().processedBitmap : EditorAssets.getInstance().bitmap;
            if (e > 0) {
                assertEquals(e, FilterImageActivity.filterType);
            }
            // the photo is red; mixture (4) greys it first
            int centre = sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2);
            assertTrue(Color.red(centre) > 0);
            // A grey pixel has equal red and green, so for mixture green must equal red; every
            // other entry keeps the red photo's green of 0.
            assertEquals(e == 4 ? Color.red(centre) : 0, Color.green(centre));

            Bitmap result = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            // Blue e * 40 gives each pass its own colour, from 0 to 200, so a bitmap left from the
            // previous pass would fail the check.
            result.eraseColor(Color.rgb(200, 0, e * 40));
            FilterManager.getInstance().processedBitmap = result;
            // The result intent is empty, so the shown colour can only come from processedBitmap.
            shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
            EditorHarness.idle(1500);
            Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.img)).getDrawable()).getBitmap();
            assertEquals(Color.rgb(200, 0, e * 40), shown.getPixel(10, 10));
        }
    }
}
