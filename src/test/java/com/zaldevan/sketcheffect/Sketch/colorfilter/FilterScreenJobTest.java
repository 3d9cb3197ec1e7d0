/*
 * Follows the blender entry of the editor's Filters tool from start to result. The captured intent
 * starts FilterImageActivity, which is recreated as after a rotation and must still show the red
 * photo with a dialog of 11 filter thumbnails. Picking thumbnail 2 must show bubble_10.webp
 * blended over the photo at half strength. Confirming returns RESULT_OK, and that result fed back
 * to the editor puts the shown pixel on its main image. A second screen built from the same intent
 * and cancelled returns RESULT_CANCELED.
 */
package com.zaldevan.sketcheffect.Sketch.colorfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.telvebex.gallerysmsasung.EditorHarness;
import com.telvebex.gallerysmsasung.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The filter screen of the blender entry: its dialog, a pick shown by the GL view, confirm and cancel. */
@RunWith(RobolectricTestRunner.class)
public class FilterScreenJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads the middle pixel of the view's bitmap, so the view must hold a BitmapDrawable.
     */
    private static int centre(ImageView view) {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void pickedFilterIsShownAndReturned() throws Exception {
        ActivityTextEditor editor = EditorHarness.start(
                EditorHarness.writePhoto(folder.newFile("p.png"), 120, 80, Color.RED)).get();
        EditorHarness.tapTool(editor, 0);
        editor.findViewById(R.id.llblender).performClick();
        // Robolectric records the editor's request without starting anything, so the test builds
        // the screen itself from that intent.
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        ActivityController<FilterImageActivity> controller =
                Robolectric.buildActivity(FilterImageActivity.class, started.intent).setup();
        // a rotation recreates the screen, which shows the same photo
        controller.recreate();
        FilterImageActivity screen = controller.get();
        // 600 ms lets the recreated screen load the photo and show its dialog before anything is
        // read.
        EditorHarness.idle(600);

        ImageView gl = screen.findViewById(R.id.gl_surface_view);
        assertEquals(Color.RED, centre(gl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView thumbs = dialog.findViewById(R.id.rv_filter_thumbs);
        assertEquals(11, thumbs.getAdapter().getItemCount());

        // bubble pick 2 is "#unpack @krblend ol bubble_10.webp " at 100: bubble_10 over the photo at 50%
        thumbs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_filter_thumb).performClick();
        EditorHarness.idle(100);
        int bubble = BitmapFactory.decodeStream(screen.getAssets().open("bubble_10.webp")).getPixel(32, 32);
        int shown = centre(gl);
        // At 50% each channel sits halfway between bubble and photo: red is (bubble + 255) / 2,
        // while green and blue are half the bubble's because the photo's are 0. A bubble red of
        // 100 shows as 177.5, within the tolerance of 2.
        assertEquals((Color.red(bubble) + 255) / 2f, Color.red(shown), 2);
        assertEquals(Color.green(bubble) / 2f, Color.green(shown), 2);
        assertEquals(Color.blue(bubble) / 2f, Color.blue(shown), 2);

        screen.findViewById(R.id.img_confirm).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The screen's own result intent is handed to the editor as if the system had delivered
        // it.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // 1500 ms covers the editor loading the result onto img.
        EditorHarness.idle(1500);
        assertEquals(shown, centre(editor.findViewById(R.id.img)));

        // Reusing the intent gives a fresh screen, so cancel is checked apart from the confirmed
        // one.
        FilterImageActivity again = Robolectric.buildActivity(FilterImageActivity.class, started.intent).setup().get();
        again.findViewById(R.id.img_cancel).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
