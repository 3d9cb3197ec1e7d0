/*
 * Checks FilterManager.loadFilterDrawables for filter types 1 to 5, each paired with its config
 * table. The returned array must have one drawable per table entry, and entry 0 must be the
 * filter_0 resource. Every later entry must show the same pixel as the asset its table line names,
 * taken as the line's last space-separated word.
 */
package com.zaldevan.sketcheffect.Sketch.colorfilter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sketchlib.filter.ui.R;

/** loadFilterDrawables: per type, filter_0 and then the type's assets in the order of its config table. */
@RunWith(RobolectricTestRunner.class)
public class FilterManagerTest {

    @Test
    public void eachTypeListsTheFilesOfItsTable() throws Exception {
        // A created Activity supplies the resources and assets the loader reads.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The order must match the type numbers: type n is checked against tables[n - 1].
        String[][] tables = {FilterManager.textureConfigs, FilterManager.bubbleConfigs,
                FilterManager.gradientConfigs, FilterManager.sketchConfigs, FilterManager.lutConfigs};
        Drawable none = activity.getResources().getDrawable(R.drawable.filter_0);
        for (int type = 1; type <= 5; type++) {
            String[] table = tables[type - 1];
            Drawable[] drawables = FilterManager.getInstance().loadFilterDrawables(activity, type);
            assertEquals("type " + type, table.length, drawables.length);
            // Equal constant states show drawable 0 comes from the same resource without comparing
            // pixels.
            assertEquals(none.getConstantState(), drawables[0].getConstantState());
            for (int i = 1; i < table.length; i++) {
                // trim drops a trailing space before splitting, so "#unpack @krblend ol
                // bubble_10.webp " yields bubble_10.webp as its last word.
                String[] words = table[i].trim().split(" ");
                Bitmap file = BitmapFactory.decodeStream(activity.getAssets().open(words[words.length - 1]));
                Bitmap listed = ((BitmapDrawable) drawables[i]).getBitmap();
                // A single pixel at (32, 32) is compared, so each asset must be at least 33 px on
                // each side; the table line is the failure message.
                assertEquals(table[i], file.getPixel(32, 32), listed.getPixel(32, 32));
            }
        }
    }
}
