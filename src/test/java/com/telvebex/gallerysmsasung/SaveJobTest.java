/*
 * Covers the editor's save. Done with no panel open shows a size dialog listing the canvas
 * Rlscreen at 1x, 1.5x and 2x and marks the picked row. Save then writes one timestamped JPEG into
 * the story folder, records it in EditorAssets, broadcasts a media scan and opens
 * ActivityImagepreview with its path. saveAt runs this whole path for one size and deletes its
 * JPEG, so the single-file check holds across calls; the @After step removes the folders the save
 * made. Further tests cover a save whose folder cannot be made and done closing an open panel
 * instead of saving.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityImagepreview;
import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.telvebex.gallerysmsasung.adsassets.EditorAssets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;

/** Done with no panel open saves the canvas as a JPEG of the chosen size and opens the preview. */
@RunWith(RobolectricTestRunner.class)
public class SaveJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The folder lies outside the TemporaryFolder rule, which is why the test tracks and deletes
     * what it creates there.
     */
    private static final File STORY = new File("/storage/emulated/0/Photo Editor/Photo EditorStory");
    /** The outermost folder on STORY's path that is not there before the first save. */
    private File made;

    @After
    public void deleteWhatTheSaveWrote() throws Exception {
        // made stays null in a test that never reaches noteWhatTheSaveAdds, and then there is
        // nothing to delete.
        if (made != null && made.exists()) {
            Files.walk(made.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    /** Notes the outermost folder on STORY's path that is not there yet, for the clean-up. */
    private void noteWhatTheSaveAdds() {
        // Only the first call in a test sets made: a later call would see the folders the first
        // save created and pick a folder too deep, leaving the outer ones behind.
        if (made == null) {
            made = STORY;
            while (!made.getParentFile().exists()) {
                made = made.getParentFile();
            }
        }
    }

    /** Starts the editor, opens the save dialog with done, picks the size row, saves; gives the decoded JPEG. */
    private Bitmap saveAt(int sizeRow, double scale) throws Exception {
        noteWhatTheSaveAdds();
        // newFile() with no name gives a fresh file, so repeated saveAt calls in one test do not
        // clash.
        File photo = EditorHarness.writePhoto(folder.newFile(), 120, 80, Color.BLUE);
        ActivityTextEditor editor = EditorHarness.start(photo).get();
        editor.findViewById(R.id.imgdone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The idle lets the dialog's window lay out, so the row sizes checked next are real.
        EditorHarness.idle(100);
        // The dialog's window has a width: the sizes can be read and Save tapped.
        for (int id : new int[]{R.id.txt_default_size, R.id.txt_one_half_size, R.id.txt_double_size, R.id.btn_save}) {
            View view = dialog.findViewById(id);
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        }
        View canvas = editor.findViewById(R.id.Rlscreen);
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        assertEquals(w + "x" + h, text(dialog, R.id.txt_default_size).getText().toString());
        // The 1.5x text truncates through the int cast: a width of 411 gives 616.5 and is shown as
        // 616.
        assertEquals((int) (w * 1.5) + "x" + (int) (h * 1.5), text(dialog, R.id.txt_one_half_size).getText().toString());
        assertEquals(w * 2 + "x" + h * 2, text(dialog, R.id.txt_double_size).getText().toString());
        // Tapping a size row selects it; the colours checked next show which row is selected.
        dialog.findViewById(sizeRow).performClick();
        int black = ContextCompat.getColor(editor, R.color.black_light);
        int grey = ContextCompat.getColor(editor, R.color.grey);
        int[] sizeRows = {R.id.ll_default, R.id.ll_one_half, R.id.ll_double};
        int[] sizeTexts = {R.id.txt_default_size, R.id.txt_one_half_size, R.id.txt_double_size};
        for (int i = 0; i < 3; i++) {
            // Only the picked row's text is black_light; the other two are grey.
            assertEquals(sizeRows[i] == sizeRow ? black : grey, text(dialog, sizeTexts[i]).getCurrentTextColor());
        }
        dialog.findViewById(R.id.btn_save).performClick();
        EditorHarness.idle(100);

        assertFalse(dialog.isShowing());
        File[] saved = STORY.listFiles();
        // Exactly one file is expected because each saveAt deletes its JPEG before returning.
        assertEquals(1, saved.length);
        // The name is photo, eight digits, an underscore, six digits and .jpg.
        assertTrue(saved[0].getName().matches("photo\\d{8}_\\d{6}\\.jpg"));
        assertEquals(saved[0], EditorAssets.getInstance().file);
        List<Intent> broadcasts = shadowOf(editor.getApplication()).getBroadcastIntents();
        // The scan request is expected to be the most recent broadcast, sent after the file is
        // written.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityImagepreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), preview.getStringExtra("path"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // createBitmap rounds the scaled size (the dialog's 1.5x text truncates it)
        assertEquals(Math.round(w * scale), jpeg.getWidth());
        assertEquals(Math.round(h * scale), jpeg.getHeight());
        // Deleting here keeps the story folder at one file for the next saveAt in the same test.
        saved[0].delete();
        return jpeg;
    }

    private static TextView text(Dialog dialog, int id) {
        return (TextView) dialog.findViewById(id);
    }

    @Test
    public void doneSavesTheCanvasAsAJpegAndOpensThePreview() throws Exception {
        Bitmap jpeg = saveAt(R.id.ll_default, 1);
        int centre = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // The source photo is blue, so the saved canvas must be blue at its centre, within JPEG
        // tolerance.
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 50);
    }

    @Test
    public void theChosenLargerSizeIsSaved() throws Exception {
        saveAt(R.id.ll_one_half, 1.5);
        // Two saves run in one test, and the second relies on the first having deleted its JPEG.
        saveAt(R.id.ll_double, 2);
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndOpensNoPreview() throws Exception {
        // a file stands where the app's folder goes, so the folder cannot be made
        File blocker = STORY.getParentFile();
        // This is called before the blocker exists, so made becomes the blocker or a folder above
        // it, and the @After step deletes the blocker file too.
        noteWhatTheSaveAdds();
        // The parent is created first so that createNewFile can succeed; the assertion fails if
        // anything already stands at that path.
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        // The shared file field is cleared so the null check below shows that the failed save
        // recorded nothing.
        EditorAssets.getInstance().file = null;
        File photo = EditorHarness.writePhoto(folder.newFile(), 120, 80, Color.BLUE);
        ActivityTextEditor editor = EditorHarness.start(photo).get();
        editor.findViewById(R.id.imgdone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        EditorHarness.idle(100);

        // A failed save must show the toast, record no file, broadcast no scan, open no preview
        // and leave the editor open.
        assertEquals("Photo not saved", ShadowToast.getTextOfLatestToast());
        assertNull(EditorAssets.getInstance().file);
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void doneWithAPanelOpenOnlyClosesThePanels() throws Exception {
        File photo = EditorHarness.writePhoto(folder.newFile(), 120, 80, Color.BLUE);
        ActivityTextEditor editor = EditorHarness.start(photo).get();
        // Position 2 is Sticker, whose panel Llsticker becomes visible.
        EditorHarness.tapTool(editor, 2);
        View stickerPanel = editor.findViewById(R.id.Llsticker);
        assertEquals(View.VISIBLE, stickerPanel.getVisibility());
        // With a panel open, done only hides the panel. The null dialog check relies on
        // Robolectric resetting its latest dialog between tests.
        editor.findViewById(R.id.imgdone).performClick();
        assertEquals(View.GONE, stickerPanel.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
