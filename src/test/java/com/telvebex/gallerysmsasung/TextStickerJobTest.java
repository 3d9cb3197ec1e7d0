/*
 * Drives the Text tool: tapping tool 1 adds a text sticker with the default text and opens
 * TextEditFragment in flModule. Typing in that fragment's box changes both the sticker's text and
 * how it draws. Two taps 100 ms apart on the sticker replace the fragment with a new one showing
 * the current text. A tap far from the sticker then clears the selection, after which moving the
 * size bar only raises a toast. The static helpers are shared with TextStylingJobTest, which needs
 * the same opened editor and the same way of drawing a sticker alone.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.telvebex.gallerysmsasung.editorfragments.TextEditFragment;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tab Text adds a text sticker, the fragment's box retypes it, a double tap reopens the fragment. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the editor and taps its Text tab; the text sticker it adds is the current one. */
    static ActivityTextEditor openTextTool(TemporaryFolder folder) throws Exception {
        // A 400 by 300 grey photo under a fixed file name; TemporaryFolder.newFile fails if the
        // name exists, so each folder may open the tool only once.
        ActivityTextEditor editor = EditorHarness.start(
                EditorHarness.writePhoto(folder.newFile("photo.png"), 400, 300, Color.GRAY)).get();
        EditorHarness.tapTool(editor, 1);
        // The 500 ms idle lets the fragment transaction and panel animation settle before callers
        // look up the fragment.
        EditorHarness.idle(500);
        return editor;
    }

    static View fragmentView(ActivityTextEditor editor) {
        // Must be called after a fragment has been placed in flModule; with none there,
        // findFragmentById returns null and getView throws a NullPointerException.
        return editor.getSupportFragmentManager().findFragmentById(R.id.flModule).getView();
    }

    /** The sticker drawn alone, as the StickerView draws it. */
    static Bitmap drawn(TextSticker sticker) {
        // The bitmap is sized by the sticker's e() and c(), and drawing starts at the canvas
        // origin, so the picture depends only on the sticker and not on where it sits in the view.
        Bitmap bitmap = Bitmap.createBitmap(sticker.e(), sticker.c(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void tap(View view, float x, float y, long time) {
        // Both events share one down time and differ by 20 ms in event time, a short press; they
        // go straight to the given view rather than through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void textTabAddsStickerTypingRetypesItDoubleTapReopensIt() throws Exception {
        ActivityTextEditor editor = openTextTool(folder);
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        TextSticker sticker = (TextSticker) stickers.getCurrentSticker();
        assertEquals("YOUR TEXT HERE !", sticker.o());
        Fragment first = editor.getSupportFragmentManager().findFragmentById(R.id.flModule);
        assertTrue(first instanceof TextEditFragment);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.flModule).getVisibility());

        Bitmap before = drawn(sticker);
        ((TextView) first.getView().findViewById(R.id.edttext)).setText("Hello");
        assertEquals("Hello", sticker.o());
        // Comparing pixels proves the retyped text is redrawn, not only stored.
        assertFalse(before.sameAs(drawn(sticker)));

        // The taps land halfway between the first and third corner points that getCorners returns,
        // a point on the sticker's outline.
        float[] corners = sticker.getCorners();
        float x = (corners[0] + corners[4]) / 2;
        float y = (corners[1] + corners[5]) / 2;
        tap(stickers, x, y, 1000);
        // The second tap comes 100 ms after the first, inside the usual double-tap window, and is
        // what reopens the fragment.
        tap(stickers, x, y, 1100);
        EditorHarness.idle(500);
        Fragment reopened = editor.getSupportFragmentManager().findFragmentById(R.id.flModule);
        // A new fragment instance, not the first one shown again, must fill flModule, and its box
        // must carry the retyped text.
        assertNotSame(first, reopened);
        assertEquals("Hello", ((TextView) reopened.getView().findViewById(R.id.edttext)).getText().toString());

        // Tapping at (1, 1), away from the sticker, leaves nothing current; the size bar then has
        // no target and the editor shows a toast instead.
        tap(stickers, 1, 1, 3000);
        assertNull(stickers.getCurrentSticker());
        ((SeekBar) reopened.getView().findViewById(R.id.seekbartextsize)).setProgress(40);
        assertEquals("Please select object", ShadowToast.getTextOfLatestToast());
    }
}
