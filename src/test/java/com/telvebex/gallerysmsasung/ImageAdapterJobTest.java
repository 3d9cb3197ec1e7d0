/*
 * Binds an ImageAdapter to three Category items parsed from JSON with Gson and shows them in a
 * list through the harness. All three items share one local green thumbnail, and each has its own
 * image link. After the second row's thumb has loaded, taps on rows 1 and 2 must each pass that
 * row's image field to the callback, in tap order.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvebex.gallerysmsasung.editor.adapters.ImageAdapter;
import com.telvebex.gallerysmsasung.editor.model.Category;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The image grid shows each thumb; a tap reports that item's image link. */
@RunWith(RobolectricTestRunner.class)
public class ImageAdapterJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTapReportsThatItemsImageLink() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The thumb is a file Uri string, so the adapter's image loading reads from the temporary
        // folder.
        String thumb = Uri.fromFile(EditorHarness.writePhoto(folder.newFile("t.png"), 40, 40, Color.GREEN)).toString();
        ArrayList<Category> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Gson fills Category from the JSON keys thumb and image, so the test needs no setters
            // on the model.
            items.add(new Gson().fromJson("{\"thumb\":\"" + thumb + "\",\"image\":\"http://127.0.0.1/img" + i + ".jpg\"}", Category.class));
        }
        ImageAdapter adapter = new ImageAdapter(activity, items);
        List<String> reported = new ArrayList<>();
        adapter.setCallback(reported::add);
        RecyclerView list = EditorHarness.showList(activity, adapter);

        ImageView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgShape);
        // Image loading is asynchronous; waiting until the thumb shows green means the row is
        // bound and loaded before it is tapped.
        EditorHarness.waitFor(() -> EditorHarness.shownColor(second) == Color.GREEN);
        second.performClick();
        // Row 2 is tapped without waiting, so the callback is expected not to depend on the thumb
        // having loaded.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgShape).performClick();
        assertEquals(List.of("http://127.0.0.1/img1.jpg", "http://127.0.0.1/img2.jpg"), reported);
    }
}
