/*
 * Opens the sketch screen from the editor's first filter entry and drives it. The flat red photo
 * sketches to white paper under style 0. Tapping thumbnail 4 computes style 3 in a queued
 * background task, which the test runs on its own thread to show the image changes only after the
 * result reaches the main thread. Thumbnail 0 restores the photo, and releasing the level bar at
 * its middle mixes photo and style-3 paper in proportion to the level. Confirming returns that mix
 * to the editor, and a fresh screen's cancel returns RESULT_CANCELED.
 */
package com.zaldevan.sketcheffect.Sketch.colorfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The sketch screen over the editor's photo: thumbnails, level bar, confirm and cancel. */
@RunWith(RobolectricTestRunner.class)
public class SketchJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static int centre(ImageView view) {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static void touch(SeekBar bar, int action, float x) {
        // The current uptime serves as both down time and event time, so each event is sent as a
        // fresh single touch.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void sketchesThePhotoAndReturnsTheShownBitmap() throws Exception {
        ActivityTextEditor editor = EditorHarness.start(
                EditorHarness.writePhoto(folder.newFile("p.png"), 120, 80, Color.RED)).get();
        EditorHarness.tapTool(editor, 0);
        editor.findViewById(R.id.llsketchful).performClick();
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Robolectric's setup takes the screen through create, start and resume, so its first
        // image is in place to read.
        ActivitySketch sketch = Robolectric.buildActivity(ActivitySketch.class, started.intent).setup().get();

        // a flat photo sketches to plain paper: style 0 is white paper
        ImageView target = sketch.findViewById(R.id.iv_target);
        assertEquals(Color.WHITE, centre(target));
        RecyclerView thumbs = sketch.findViewById(R.id.Rvthumbnails);
        assertEquals(12, thumbs.getAdapter().getItemCount());

        // thumbnail 4 applies style 3, whose paper is 0xF4E6C8
        thumbs.scrollToPosition(4);
        // Scrolling first ensures position 4 has a bound holder before it is looked up.
        EditorHarness.idle(100);
        // the style is worked out on a background thread; the image changes on the main thread only
        List<Runnable> background = new ArrayList<>();
        // Background tasks are queued in a list instead of run, so the test chooses the thread and
        // the moment.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        thumbs.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.imgShape).performClick();
        // Running the queued task on a separate thread and joining it completes the background
        // work while the main thread has not yet processed anything.
        Thread worker = new Thread(background.remove(0));
        worker.start();
        worker.join();
        // Read before the main thread has run anything, so the view must still be white.
        assertEquals(Color.WHITE, centre(target));
        EditorHarness.waitFor(() -> centre(target) == 0xFFF4E6C8);
        thumbs.scrollToPosition(0);
        EditorHarness.idle(100);
        thumbs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgShape).performClick();
        // Thumbnail 0 must show the untouched photo at once, with no background step.
        assertEquals(Color.RED, centre(target));

        // the level bar re-applies style 3 at the released level: a mix of photo and paper
        SeekBar bar = sketch.findViewById(R.id.simpleSeekBar);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
        int level = bar.getProgress();
        // A touch at half the width must give a level between 30 and 70, leaving room for the
        // bar's padding.
        assertTrue(level > 30 && level < 70);
        int mixed = centre(target);
        // Each channel moves linearly from photo to paper, with Java's integer division: at level
        // 50, red is 255 + (244 - 255) * 50 / 100 = 250 and green is 230 * 50 / 100 = 115.
        assertEquals(255 + (0xF4 - 255) * level / 100, Color.red(mixed));
        assertEquals(0xE6 * level / 100, Color.green(mixed));

        sketch.findViewById(R.id.img_confirm).performClick();
        assertTrue(sketch.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sketch).getResultCode());
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(sketch).getResultIntent());
        EditorHarness.idle(1500);
        // The editor's image must carry the same mixed pixel the screen last showed.
        assertEquals(mixed, centre(editor.findViewById(R.id.img)));

        // A fresh screen from the same intent checks cancel apart from the confirmed one.
        ActivitySketch again = Robolectric.buildActivity(ActivitySketch.class, started.intent).setup().get();
        again.findViewById(R.id.img_cancel).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
