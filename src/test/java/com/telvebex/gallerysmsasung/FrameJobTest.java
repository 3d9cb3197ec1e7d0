/*
 * Drives the Frame tool (tab position 3) through the window. The panel must put CropFragment into
 * flModule, with a CropBlendAdapter that has one row per file in the border asset folder. Tapping
 * row 2 shows imgframe with AssetLoader's border 2 over the photo's corners, and this must still
 * hold after Back and reopening the tab. Tapping row 0 hides the frame so the red photo shows
 * again. Pixels are read from a drawing of the whole window, offset by the photo's place in it.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.telvebex.gallerysmsasung.CustomGallery.view.AssetLoader;
import com.telvebex.gallerysmsasung.editor.adapters.CropBlendAdapter;
import com.telvebex.gallerysmsasung.editorfragments.CropFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tab Frame lists the borders; item N>0 lays border N over the photo, item 0 removes it. */
@RunWith(RobolectricTestRunner.class)
public class FrameJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void frameTabListsTheBordersAndLaysThePickedOneOverThePhoto() throws Exception {
        ActivityTextEditor editor = EditorHarness.start(
                EditorHarness.writePhoto(folder.newFile("photo.png"), 300, 300, Color.RED)).get();
        // Position 3 is Frame in the launcher's tool order; the idle lets the fragment transaction
        // and the list layout run before views are looked up.
        EditorHarness.tapTool(editor, 3);
        EditorHarness.idle(300);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.flModule).getVisibility());
        assertEquals(CropFragment.class, editor.getSupportFragmentManager().findFragmentById(R.id.flModule).getClass());
        RecyclerView list = editor.findViewById(R.id.rvCropList);
        assertEquals(CropBlendAdapter.class, list.getAdapter().getClass());
        // The row count is tied to the asset folder, so adding a border file adds a row without
        // changing this test.
        assertEquals(editor.getAssets().list("border").length, list.getAdapter().getItemCount());

        ImageView frame = editor.findViewById(R.id.imgframe);
        View photo = editor.findViewById(R.id.img);
        // at receives the photo's top-left in window coordinates; corner samples are taken 3 px
        // inside it and, later, 4 px inside its far edges.
        int[] at = new int[2];
        photo.getLocationInWindow(at);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgblend).performClick();
        EditorHarness.idle(100);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // Comparing constant states rather than drawables checks that the frame draws the same
        // border source, even if the ImageView holds its own Drawable instance.
        assertSame(AssetLoader.getInstance().borders[2].getConstantState(), frame.getDrawable().getConstantState());
        // The border covers the photo's edge, still after Back and the list shown again.
        assertNotEquals(Color.RED, EditorHarness.drawWindow(editor).getPixel(at[0] + 3, at[1] + 3));
        editor.onBackPressed();
        EditorHarness.idle(300);
        EditorHarness.tapTool(editor, 3);
        EditorHarness.idle(300);
        // The border's bounds fill the whole frame view, which is what lets it reach the photo's
        // far corner sampled next.
        assertEquals(new Rect(0, 0, frame.getWidth(), frame.getHeight()), frame.getDrawable().getBounds());
        assertNotEquals(Color.RED, EditorHarness.drawWindow(editor).getPixel(at[0] + photo.getWidth() - 4, at[1] + photo.getHeight() - 4));

        // Row 0 is the removal entry: the frame goes GONE and the corner pixel is the photo's red
        // again.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgblend).performClick();
        EditorHarness.idle(100);
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(Color.RED, EditorHarness.drawWindow(editor).getPixel(at[0] + 3, at[1] + 3));
    }
}
