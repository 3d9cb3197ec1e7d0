/*
 * Saves a green 120x80 photo through the editor's done button and the save dialog. It then starts
 * ActivityImagepreview with the intent the editor launched. The preview's Imgoutput bitmap must
 * match the size of the editor canvas Rlscreen and be green at its centre. The save writes into
 * shared storage outside the temporary folder, so the test notes which folders the save will
 * create and deletes them afterwards.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityImagepreview;
import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

/** The preview that the save opens shows the saved photo. */
@RunWith(RobolectricTestRunner.class)
public class PreviewJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheSavedPhoto() throws Exception {
        File made = new File("/storage/emulated/0/Photo Editor/Photo EditorStory");
        // This walks up the story path until the parent exists, so made is the outermost folder
        // the save will create. For example, if only the storage root exists, made becomes the
        // first missing folder below it, and deleting it removes nothing that was there before.
        while (!made.getParentFile().exists()) {
            made = made.getParentFile();
        }
        ActivityTextEditor editor = EditorHarness.start(EditorHarness.writePhoto(folder.newFile(), 120, 80, Color.GREEN)).get();
        // The finally block cleans up even when an assertion or the save itself fails.
        try {
            editor.findViewById(R.id.imgdone).performClick();
            // Save is tapped with the dialog's default size row left as it is.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
            Intent preview = shadowOf(editor).getNextStartedActivity();
            ImageView shown = Robolectric.buildActivity(ActivityImagepreview.class, preview).setup().get().findViewById(R.id.Imgoutput);
            Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
            assertEquals(editor.findViewById(R.id.Rlscreen).getWidth(), bitmap.getWidth());
            assertEquals(editor.findViewById(R.id.Rlscreen).getHeight(), bitmap.getHeight());
            int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            // JPEG compression shifts colours a little, so the centre is checked against ranges
            // rather than exact green.
            assertTrue(Color.green(centre) > 200 && Color.red(centre) < 50 && Color.blue(centre) < 50);
        } finally {
            if (made.exists()) {
                // Reverse order visits children before their parents, so each folder is already
                // empty when its delete runs.
                Files.walk(made.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }
}
