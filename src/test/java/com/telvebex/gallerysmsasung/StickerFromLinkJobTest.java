/*
 * Serves a small green PNG from a local HTTP server and hands its URL to the editor as the result
 * of request 99. The editor is expected to download the image through a temporary file and then
 * remove that file. The image must end up as the current drawable sticker, at its own 40 by 30
 * size, with its green at the centre of the sticker view.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** A sticker link that comes back as result 99 is downloaded and added as a drawable sticker. */
@RunWith(RobolectricTestRunner.class)
public class StickerFromLinkJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadsTheLinkedImageAndAddsItAsASticker() throws Exception {
        byte[] png = Files.readAllBytes(EditorHarness.writePhoto(folder.newFile(), 40, 30, Color.GREEN).toPath());
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built; backlog 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sticker.png", exchange -> {
            // The exact byte count goes out as the content length, and the same count is what the
            // wait on tempImg.jpg compares against.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        try {
            // The photo is red and larger than the sticker, so a green pixel at the view's centre
            // can only come from the sticker.
            ActivityTextEditor editor = EditorHarness.start(EditorHarness.writePhoto(folder.newFile(), 120, 80, Color.RED)).get();
            StickerView stickerView = editor.findViewById(R.id.sticker_view);
            editor.onActivityResult(99, Activity.RESULT_OK, new Intent().putExtra("stickerurl",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/sticker.png"));
            File temp = new File(Environment.getExternalStorageDirectory(), "Share Images/sent/tempImg.jpg");
            // The first wait sees the downloaded file at full size; the second waits for the
            // sticker the editor builds from it.
            EditorHarness.waitFor(() -> temp.length() == png.length);
            EditorHarness.waitFor(() -> stickerView.getCurrentSticker() instanceof DrawableSticker);

            // Once the sticker exists, the temporary file must already have been deleted.
            assertFalse(temp.exists());
            assertEquals(40, stickerView.getCurrentSticker().getWidth());
            assertEquals(30, stickerView.getCurrentSticker().getHeight());
            Bitmap drawn = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
            stickerView.draw(new Canvas(drawn));
            // Drawing the whole view and reading its centre shows the sticker was placed centred
            // and drawn with the served pixels.
            assertEquals(Color.GREEN, drawn.getPixel(stickerView.getWidth() / 2, stickerView.getHeight() / 2));
        } finally {
            // Stopping with no delay in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }
}
