/*
 * Builds two category rows, each backed by a one-colour PNG thumbnail file, and shows them through
 * CategoryAdapter in a laid-out list. For each row it then checks the name and the thumbnail
 * count, that Glide finishes drawing the right colour, and that tapping a thumbnail passes the
 * row's whole items JSON to the callback.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.editor.adapters.CategoryAdapter;
import com.telvebex.gallerysmsasung.editor.model.Category;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Category rows show their name and Glide's thumbnails; a thumbnail tap reports its row's data label. */
@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rowsShowNameAndThumbnailsAndATapReportsTheRowsLabel() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<Category> rows = new ArrayList<>();
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            String thumb = Uri.fromFile(EditorHarness.writePhoto(folder.newFile("t" + i + ".png"), 40, 40, colors[i])).toString();
            Category row = new Category();
            row.setName("Row " + i);
            // Both items in a row share one file, but only the first names an image, so the tap at
            // position 1 shows that a thumbnail-only item still reports the row's data.
            row.setItems(new JSONArray("[{\"thumb\":\"" + thumb + "\",\"image\":\"big" + i + "\"},{\"thumb\":\"" + thumb + "\"}]"));
            rows.add(row);
        }
        CategoryAdapter adapter = new CategoryAdapter(activity, rows);
        List<String> reported = new ArrayList<>();
        adapter.setCallback(reported::add);
        RecyclerView list = EditorHarness.showList(activity, adapter);

        for (int i = 0; i < rows.size(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals("Row " + i, ((TextView) row.itemView.findViewById(R.id.tvCatName)).getText().toString());
            RecyclerView thumbs = row.itemView.findViewById(R.id.Rvimg);
            assertEquals(2, thumbs.getChildCount());
            ImageView thumb = thumbs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgShape);
            int color = colors[i];
            // Glide decodes off the main thread, so the test polls until the centre pixel matches
            // instead of checking right after layout.
            EditorHarness.waitFor(() -> EditorHarness.shownColor(thumb) == color);
            thumb.performClick();
            // One tap per row, in order, so report i belongs to row i; the report is the items
            // array's JSON text.
            assertEquals(rows.get(i).getItems().toString(), reported.get(i));
        }
        assertEquals(2, reported.size());
    }
}
