/*
 * Drives the text editor under Robolectric. One test opens a panel from the tool bar, checks that
 * the back arrow closes it without a dialog, then that Back asks and No keeps the editor open. The
 * other checks that the back arrow with nothing open asks at once and that Yes finishes the
 * editor.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;


import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Back closes an open panel; with none open it asks "Discard this Change ?". */
@RunWith(RobolectricTestRunner.class)
public class BackAndExitJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityTextEditor start() throws Exception {
        // Each test gets a fresh 120 by 80 red photo in the temporary folder and, through the
        // harness, waits until the editor shows it.
        return EditorHarness.start(EditorHarness.writePhoto(folder.newFile(), 120, 80, Color.RED)).get();
    }

    @Test
    public void backClosesTheOpenPanelThenAsksAndNoStays() throws Exception {
        ActivityTextEditor editor = start();
        EditorHarness.tapTool(editor, 4);
        View layerPanel = editor.findViewById(R.id.llseekbar);
        assertEquals(View.VISIBLE, layerPanel.getVisibility());
        editor.findViewById(R.id.imgback).performClick();
        assertEquals(View.GONE, layerPanel.getVisibility());
        // No dialog yet: the first back arrow only closed the panel.
        assertNull(ShadowDialog.getLatestDialog());

        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Discard this Change ?", ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void yesFinishesTheEditor() throws Exception {
        ActivityTextEditor editor = start();
        // With no panel open, the back arrow alone raises the question.
        editor.findViewById(R.id.imgback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(editor.isFinishing());
    }
}
