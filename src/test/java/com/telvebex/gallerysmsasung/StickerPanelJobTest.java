/*
 * Opens the editor on a 300 by 300 red photo and taps tool 2. It checks that the sticker panel
 * shows a single Text tab whose four-column grid holds one cell per file in the textsticker assets
 * folder. Tapping the fourth cell must hide the panel and make a drawable sticker current. When
 * the window is drawn, that thumbnail's centre pixel must sit at the centre of the sticker view.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tab Sticker slides up the sticker panel; a tap on a sticker adds it over the photo and closes the panel. */
@RunWith(RobolectricTestRunner.class)
public class StickerPanelJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stickerTabShowsTheGroupGridAndATapAddsThatSticker() throws Exception {
        ActivityTextEditor editor = EditorHarness.start(
                EditorHarness.writePhoto(folder.newFile("photo.png"), 300, 300, Color.RED)).get();
        EditorHarness.tapTool(editor, 2);
        // Idling 500 ms lets the panel's slide-in finish before its visibility is read.
        EditorHarness.idle(500);
        View panel = editor.findViewById(R.id.Llsticker);
        assertEquals(View.VISIBLE, panel.getVisibility());

        TabLayout tabs = editor.findViewById(R.id.tabs);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Text", tabs.getTabAt(0).getText().toString());
        RecyclerView grid = editor.findViewById(R.id.Rvthumbnails);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The expected count comes from the asset listing, so adding or removing a file in
        // textsticker needs no change here.
        assertEquals(editor.getAssets().list("textsticker").length, grid.getAdapter().getItemCount());

        // With four columns, position 3 is the last cell of the first row, so it is bound without
        // scrolling.
        ImageView thumb = grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imgShape);
        thumb.performClick();
        EditorHarness.idle(100);
        assertEquals(View.GONE, panel.getVisibility());
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        assertTrue(stickers.getCurrentSticker() instanceof DrawableSticker);
        // The sticker lies centred on the photo: the window shows the sticker's own centre pixel there.
        Bitmap sticker = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        // getLocationInWindow gives the view's top-left in window coordinates; adding half its
        // size finds its centre in the drawn window bitmap.
        int[] at = new int[2];
        stickers.getLocationInWindow(at);
        assertEquals(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2),
                EditorHarness.drawWindow(editor).getPixel(at[0] + stickers.getWidth() / 2, at[1] + stickers.getHeight() / 2));
    }
}
