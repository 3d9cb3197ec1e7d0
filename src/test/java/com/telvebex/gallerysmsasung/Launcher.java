package com.telvebex.gallerysmsasung;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start under Robolectric (see README): opens the photo named by -Dphoto in the editor
 * and writes a PNG of the window to -Dout (default target/editor.png). Not a test: surefire runs it
 * only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        File photo = new File(System.getProperty("photo"));
        File out = new File(System.getProperty("out", "target/editor.png")).getAbsoluteFile();
        Bitmap window = EditorHarness.drawWindow(EditorHarness.start(photo.getAbsoluteFile()).get());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            window.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Editor window written to " + out);
    }
}
