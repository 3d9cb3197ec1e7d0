package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tab Layer's bars set the layer text's alpha and background; after a tap on a drawable sticker, that sticker's. */
@RunWith(RobolectricTestRunner.class)
public class LayerJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A finger down and up at (x, y) of the view, given to the window as the screen would. */
    private static void tap(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        EditorHarness.idle(100);
    }

    private static void tab(ActivityTextEditor editor, int position) {
        EditorHarness.tapTool(editor, position);
        EditorHarness.idle(500);
    }

    private static void assertColor(int expected, int actual) {
        String both = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(both, Color.red(expected), Color.red(actual), 2);
        assertEquals(both, Color.green(expected), Color.green(actual), 2);
        assertEquals(both, Color.blue(expected), Color.blue(actual), 2);
    }

    @Test
    public void layerBarsSetTheLayerTextThenTheTappedSticker() throws Exception {
        ActivityTextEditor editor = EditorHarness.start(
                EditorHarness.writePhoto(folder.newFile("photo.png"), 300, 300, Color.RED)).get();
        tab(editor, 4);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llseekbar).getVisibility());
        SeekBar transparency = editor.findViewById(R.id.seekBartransparent);
        View colours = editor.findViewById(R.id.seekBarstickercolor);
        TextView layer = editor.findViewById(R.id.layer);
        tap(transparency, transparency.getWidth() / 2f, transparency.getHeight() / 2f);
        int alpha = transparency.getProgress();
        assertEquals(alpha / 255f, layer.getAlpha(), 0.001f);
        tap(colours, colours.getWidth() - 1, colours.getHeight() / 2f);   // the bar's right end: white
        assertEquals(Color.WHITE, ((ColorDrawable) layer.getBackground()).getColor());
        int[] at = new int[2];
        layer.getLocationInWindow(at);
        assertColor(Color.rgb(255, alpha, alpha), EditorHarness.drawWindow(editor).getPixel(at[0] + 3, at[1] + 3));

        // Add a sticker through the sticker panel, tap it: the same row now works on the sticker.
        tab(editor, 2);
        RecyclerView grid = editor.findViewById(R.id.Rvthumbnails);
        ImageView thumb = grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imgShape);
        thumb.performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.llseekbar).getVisibility());
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        tap(stickers, stickers.getWidth() / 2f, stickers.getHeight() / 2f);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llseekbar).getVisibility());
        tap(transparency, transparency.getWidth() / 4f, transparency.getHeight() / 2f);
        int stickerAlpha = transparency.getProgress();
        tap(colours, 0, colours.getHeight() / 2f);   // the bar's left end: black
        assertEquals(alpha / 255f, layer.getAlpha(), 0.001f);

        // The sticker's centre: its own pixel at its alpha over the black background.
        Bitmap sticker = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        int own = sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
        stickers.getLocationInWindow(at);
        assertColor(Color.rgb(Color.red(own) * stickerAlpha / 255, Color.green(own) * stickerAlpha / 255,
                        Color.blue(own) * stickerAlpha / 255),
                EditorHarness.drawWindow(editor).getPixel(at[0] + stickers.getWidth() / 2, at[1] + stickers.getHeight() / 2));
        // The sticker draws its own copy: the panel's thumbnail keeps its full alpha.
        assertEquals(255, thumb.getDrawable().getAlpha());
    }
}
