/*
 * Checks under Robolectric that the editor, started by the harness on a small red PNG, shows that
 * photo in its image view and binds five tool tabs in a fixed order. The tool names are read by
 * creating and binding a holder for each adapter position by hand. That way the check does not
 * depend on the RecyclerView having laid out its rows.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launcher opens the caller's photo and lists the five tool tabs. */
@RunWith(RobolectricTestRunner.class)
public class EditorStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensThePhotoAndListsTheFiveTools() throws Exception {
        // The photo is 120x80, so the centre pixel read below sits at (60, 40) of the shown
        // bitmap.
        File photo = EditorHarness.writePhoto(folder.newFile("photo.png"), 120, 80, Color.RED);
        ActivityTextEditor editor = EditorHarness.start(photo).get();

        ImageView img = editor.findViewById(R.id.img);
        assertTrue(img.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        RecyclerView tools = editor.findViewById(R.id.rvEditor);
        RecyclerView.Adapter adapter = tools.getAdapter();
        List<String> names = new ArrayList<>();
        // Each holder is made with the adapter's own view type for that position and then bound,
        // which runs the same bind code a laid-out list would run; the label comes from tvFunName.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(tools, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tvFunName)).getText().toString());
        }
        // The order matters beyond this test: other tests open Sticker, Frame and Layer by their
        // positions 2, 3 and 4.
        assertEquals(Arrays.asList("Filters", "Text", "Sticker", "Frame", "Layer"), names);
    }
}
