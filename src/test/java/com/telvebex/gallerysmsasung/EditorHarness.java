package com.telvebex.gallerysmsasung;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.telvebex.gallerysmsasung.adsassets.EditorAssets;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the editor as its caller does and waits for the work that the app hands to other threads. */
public final class EditorHarness {
    private EditorHarness() {
    }

    /** Writes a PNG photo of one colour. */
    public static File writePhoto(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The caller's part: the photo's Uri goes into EditorAssets, then the launcher activity starts; Glide loads the photo. */
    public static ActivityController<ActivityTextEditor> start(File photo) {
        EditorAssets.getInstance().imageUri = Uri.fromFile(photo);
        ActivityController<ActivityTextEditor> controller = Robolectric.buildActivity(ActivityTextEditor.class).setup();
        ImageView photoView = controller.get().findViewById(R.id.img);
        waitFor(() -> photoView.getDrawable() != null);
        idle(300);
        return controller;
    }

    /** Taps the tool tab at the given position of the editor's tool bar (R.id.rvEditor). */
    public static void tapTool(ActivityTextEditor editor, int position) {
        RecyclerView tools = editor.findViewById(R.id.rvEditor);
        tools.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlevent).performClick();
    }

    /** Runs the main looper for the given time of the app's clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, giving background threads real time too. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the activity's window (its decor view) into a bitmap. */
    public static Bitmap drawWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Shows the adapter's rows as a caller would: in a vertical RecyclerView that fills the activity, laid out. */
    public static RecyclerView showList(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle(100);
        return list;
    }

    /** The colour at the centre of the image view's bitmap, or 0 while it shows none. */
    public static int shownColor(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }
}
