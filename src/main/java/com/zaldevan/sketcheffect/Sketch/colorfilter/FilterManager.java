/*
 * Process-wide singleton that carries state between the editing screens: processedBitmap, written
 * by each screen's confirm and read by the sketch screen, plus thumbnail arrays built from the
 * app's top-level assets folder. loadFilterDrawables picks asset names by filter type and puts a
 * fixed drawable in slot 0, while loadSketchDrawables takes every name containing "sketch" with no
 * extra slot. Both loaders sort names as strings and share one fileNames list, clearing it first.
 * The static config tables list asset file names in that same string order.
 */
package com.zaldevan.sketcheffect.Sketch.colorfilter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import sketchlib.filter.ui.R;

public class FilterManager {

    /**
     * Entries after the first are in plain string order, so lut_1 is followed by lut_10 through
     * lut_19 and only then lut_2. Collections.sort gives the matching asset names the same order,
     * so with exactly these assets, entry k names the file whose thumbnail sits in filterDrawables
     * slot k; for example entry 1 and slot 1 are both lut_1.webp. Each entry ends with a space.
     */
    public static final String[] lutConfigs = new String[]{
            "",
            "@adjust lut lut_1.webp ",
            "@adjust lut lut_10.webp ",
            "@adjust lut lut_11.webp ",
            "@adjust lut lut_12.webp ",
            "@adjust lut lut_13.webp ",
            "@adjust lut lut_14.webp ",
            "@adjust lut lut_15.webp ",
            "@adjust lut lut_16.webp ",
            "@adjust lut lut_17.webp ",
            "@adjust lut lut_18.webp ",
            "@adjust lut lut_19.webp ",
            "@adjust lut lut_2.webp ",
            "@adjust lut lut_20.webp ",
            "@adjust lut lut_21.webp ",
            "@adjust lut lut_22.webp ",
            "@adjust lut lut_23.webp ",
            "@adjust lut lut_24.webp ",
            "@adjust lut lut_25.webp ",
            "@adjust lut lut_26.webp ",
            "@adjust lut lut_27.webp ",
            "@adjust lut lut_28.webp ",
            "@adjust lut lut_29.webp ",
            "@adjust lut lut_3.webp ",
            "@adjust lut lut_30.webp ",
            "@adjust lut lut_31.webp ",
            "@adjust lut lut_32.webp ",
            "@adjust lut lut_33.webp ",
            "@adjust lut lut_34.webp ",
            "@adjust lut lut_35.webp ",
            "@adjust lut lut_36.webp ",
            "@adjust lut lut_37.webp ",
            "@adjust lut lut_38.webp ",
            "@adjust lut lut_39.webp ",
            "@adjust lut lut_4.webp ",
            "@adjust lut lut_40.webp ",
            "@adjust lut lut_41.webp ",
            "@adjust lut lut_42.webp ",
            "@adjust lut lut_43.webp ",
            "@adjust lut lut_44.webp ",
            "@adjust lut lut_45.webp ",
            "@adjust lut lut_46.webp ",
            "@adjust lut lut_47.webp ",
            "@adjust lut lut_48.webp ",
            "@adjust lut lut_49.webp ",
            "@adjust lut lut_5.webp ",
            "@adjust lut lut_50.webp ",
            "@adjust lut lut_51.webp ",
            "@adjust lut lut_52.webp ",
            "@adjust lut lut_53.webp ",
            "@adjust lut lut_54.webp ",
            "@adjust lut lut_55.webp ",
            "@adjust lut lut_56.webp ",
            "@adjust lut lut_57.webp ",
            "@adjust lut lut_58.webp ",
            "@adjust lut lut_59.webp ",
            "@adjust lut lut_6.webp ",
            "@adjust lut lut_60.webp ",
            "@adjust lut lut_61.webp ",
            "@adjust lut lut_62.webp ",
            "@adjust lut lut_7.webp ",
            "@adjust lut lut_8.webp ",
            "@adjust lut lut_9.webp "
    };

    /**
     * Same layout as lutConfigs for bubble assets: an empty first entry, then names in string
     * order, with bubble_10 right after bubble_1.
     */
    public static final String[] bubbleConfigs = new String[]{
            "",
            "#unpack @krblend ol bubble_1.webp ",
            "#unpack @krblend ol bubble_10.webp ",
            "#unpack @krblend ol bubble_2.webp ",
            "#unpack @krblend ol bubble_3.webp ",
            "#unpack @krblend ol bubble_4.webp ",
            "#unpack @krblend ol bubble_5.webp ",
            "#unpack @krblend ol bubble_6.webp ",
            "#unpack @krblend ol bubble_7.webp ",
            "#unpack @krblend ol bubble_8.webp ",
            "#unpack @krblend ol bubble_9.webp "
    };

    /**
     * Same layout; gradient_10 to gradient_12 come right after gradient_1, as a string sort places
     * them.
     */
    public static final String[] gradientConfigs = new String[]{
            "",
            "#unpack @krblend ol gradient_1.webp ",
            "#unpack @krblend ol gradient_10.webp ",
            "#unpack @krblend ol gradient_11.webp ",
            "#unpack @krblend ol gradient_12.webp ",
            "#unpack @krblend ol gradient_2.webp ",
            "#unpack @krblend ol gradient_3.webp ",
            "#unpack @krblend ol gradient_4.webp ",
            "#unpack @krblend ol gradient_5.webp ",
            "#unpack @krblend ol gradient_6.webp ",
            "#unpack @krblend ol gradient_7.webp ",
            "#unpack @krblend ol gradient_8.webp ",
            "#unpack @krblend ol gradient_9.webp "
    };
    /**
     * Numbers are zero-padded here, so string order and numeric order agree; the first two files
     * are .jpg and the rest .webp.
     */
    public static final String[] sketchConfigs = new String[]{
            "",
            "#unpack @krblend ol sketch_01.jpg ",
            "#unpack @krblend ol sketch_02.jpg ",
            "#unpack @krblend ol sketch_03.webp ",
            "#unpack @krblend ol sketch_04.webp ",
            "#unpack @krblend ol sketch_05.webp ",
            "#unpack @krblend ol sketch_06.webp ",
            "#unpack @krblend ol sketch_07.webp ",
            "#unpack @krblend ol sketch_08.webp ",
            "#unpack @krblend ol sketch_09.webp ",
            "#unpack @krblend ol sketch_10.webp ",
            "#unpack @krblend ol sketch_11.webp ",
            "#unpack @krblend ol sketch_12.webp "
    };
    /**
     * Mixes .jpg and .webp files but still follows string order, so texture_1 is followed by
     * texture_10 through texture_19 before texture_2.
     */
    public static final String[] textureConfigs = new String[]{
            "",
            "#unpack @krblend ol texture_1.jpg ",
            "#unpack @krblend ol texture_10.jpg ",
            "#unpack @krblend ol texture_11.jpg ",
            "#unpack @krblend ol texture_12.webp ",
            "#unpack @krblend ol texture_13.webp ",
            "#unpack @krblend ol texture_14.webp ",
            "#unpack @krblend ol texture_15.webp ",
            "#unpack @krblend ol texture_16.webp ",
            "#unpack @krblend ol texture_17.webp ",
            "#unpack @krblend ol texture_18.webp ",
            "#unpack @krblend ol texture_19.webp ",
            "#unpack @krblend ol texture_2.jpg ",
            "#unpack @krblend ol texture_20.webp ",
            "#unpack @krblend ol texture_21.webp ",
            "#unpack @krblend ol texture_22.webp ",
            "#unpack @krblend ol texture_23.webp ",
            "#unpack @krblend ol texture_24.webp ",
            "#unpack @krblend ol texture_25.webp ",
            "#unpack @krblend ol texture_26.webp ",
            "#unpack @krblend ol texture_27.webp ",
            "#unpack @krblend ol texture_28.webp ",
            "#unpack @krblend ol texture_29.webp ",
            "#unpack @krblend ol texture_3.webp ",
            "#unpack @krblend ol texture_30.webp ",
            "#unpack @krblend ol texture_31.webp ",
            "#unpack @krblend ol texture_4.jpg ",
            "#unpack @krblend ol texture_5.webp ",
            "#unpack @krblend ol texture_6.webp ",
            "#unpack @krblend ol texture_7.webp ",
            "#unpack @krblend ol texture_8.jpg ",
            "#unpack @krblend ol texture_9.jpg "
    };

    /**
     * Hand-off between screens: FilterImageActivity's confirm stores the GL result here, and
     * ActivitySketch reads it on create and overwrites it on confirm.
     */
    public Bitmap processedBitmap;
    /**
     * Created on the first getInstance call and then reused.
     */
    private static FilterManager instance;
    public Drawable[] filterDrawables;
    public Drawable[] sketchDrawables;
    /**
     * Scratch list shared by both loaders; each clears it before filling, so results from one call
     * never leak into the next.
     */
    private ArrayList<String> fileNames = new ArrayList<>();

    public static FilterManager getInstance() {
        if (instance == null)
            instance = new FilterManager();
        return instance;
    }

    /**
     * Stores the result in filterDrawables and returns it. filterType 1 to 5 selects names
     * containing texture, bubble, gradient, sketch_ or lut_; any other value matches nothing and
     * yields a one-slot array holding only the filter_0 drawable.
     */
    public Drawable[] loadFilterDrawables(Activity activity, int filterType) {
        fileNames.clear();
        try {
            try {
                // Lists only the top level of the assets folder, and contains matches anywhere in
                // a name, not just at its start.
                String[] images = activity.getAssets().list("");
                for (int i = 0; i < images.length; i++) {
                    if (filterType == 1) {
                        if (images[i].contains("texture"))
                            fileNames.add(images[i]);
                    }
                    if (filterType == 2) {
                        if (images[i].contains("bubble"))
                            fileNames.add(images[i]);
                    }
                    if (filterType == 3) {
                        if (images[i].contains("gradient"))
                            fileNames.add(images[i]);
                    }
                    if (filterType == 4) {
                        if (images[i].contains("sketch_"))
                            fileNames.add(images[i]);
                    }
                    if (filterType == 5) {
                        if (images[i].contains("lut_"))
                            fileNames.add(images[i]);
                    }
                }
                // String sort, e.g. bubble_1, bubble_10, bubble_2, which is the order of the
                // config tables above.
                Collections.sort(fileNames);
                // slot 0 holds the "no filter" thumbnail
                filterDrawables = new Drawable[fileNames.size() + 1];
                filterDrawables[0] = activity.getResources().getDrawable(R.drawable.filter_0);
                for (int i = 0; i < fileNames.size(); i++) {
                    // An IOException while opening stops the loop and is printed, leaving the
                    // later slots of the already-assigned array null; that array is still
                    // returned.
                    InputStream in = activity.getAssets().open(fileNames.get(i));
                    Drawable d = Drawable.createFromStream(in, null);
                    in.close();
                    filterDrawables[i + 1] = d;

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
        return filterDrawables;
    }

    /**
     * Works like loadFilterDrawables but with no type switch and no extra slot: position i is the
     * i-th sorted name containing "sketch", which takes in every sketch_ file. If listing fails,
     * the previous sketchDrawables, possibly null, is returned.
     */
    public Drawable[] loadSketchDrawables(Activity activity) {
        fileNames.clear();
        try {
            try {
                String[] images = activity.getAssets().list("");
                for (int i = 0; i < images.length; i++) {
                    if (images[i].contains("sketch"))
                        fileNames.add(images[i]);
                }
                Collections.sort(fileNames);
                sketchDrawables = new Drawable[fileNames.size()];
                for (int i = 0; i < fileNames.size(); i++) {
                    InputStream in = activity.getAssets().open(fileNames.get(i));
                    Drawable d = Drawable.createFromStream(in, null);
                    in.close();
                    sketchDrawables[i] = d;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
        return sketchDrawables;
    }

    /**
     * Called from ApplyFilterTask.onPreExecute on the main thread; the body is empty, so the call
     * has no effect.
     */
    public void onLoadStart(Activity activity) {
    }

    /**
     * Called from ApplyFilterTask.onPostExecute after the work; also empty.
     */
    public void notifyLoaded() {
    }
}
