/*
 * Holds editor data shared through a lazily created instance and static fields. initTabs builds
 * the static tab list from two parallel arrays, and loadStickers decodes every file in the
 * textsticker asset folder into one sticker group that other screens read through stickerGroups.
 */
package com.telvebex.gallerysmsasung.adsassets;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.editor.model.EditorTab2;
import com.telvebex.gallerysmsasung.editormodels.StickerGroup;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class EditorAssets {
    public static ArrayList<EditorTab2> tabs = new ArrayList<>();

    private static EditorAssets instance;

    /**
     * Index i here pairs with index i of tabIcons; initTabs loops over the length of this array,
     * so tabIcons must be at least as long.
     */
    public static String[] tabNames = {
            "Filters",
            "Text",
            "Sticker",
            "Frame",
            "Layer",
    };

    public static int[] tabIcons = {
            R.mipmap.ic_filter,
            R.mipmap.ic_text,
            R.mipmap.ic_sticker,
            R.mipmap.ic_frame,
            R.mipmap.ic_blur,
    };

    public Uri imageUri;
    public ArrayList<StickerGroup> stickerGroups = new ArrayList<>();
    public File file;
    public Bitmap bitmap;
    public Drawable[] stickers;

    public static EditorAssets getInstance() {
        if (instance == null) {
            instance = new EditorAssets();
        }
        return instance;
    }

    public static void initTabs() {
        // Cleared first so calling initTabs again rebuilds the list instead of appending a second
        // set of five tabs.
        tabs.clear();

        for (int i = 0; i < tabNames.length; i++) {
            EditorTab2 tab = new EditorTab2();
            tab.setName(tabNames[i]);
            tab.setIcon(tabIcons[i]);
            tabs.add(tab);
        }
    }


    public void loadStickers(Activity activity) {
        // Cleared so a reload replaces the group instead of adding a second one; if listing or
        // decoding throws an IOException, the empty catch leaves no group at all.
        stickerGroups.clear();

        try {
            String[] files = activity.getAssets().list("textsticker");
            // Sized to the file count, so for example three files give three drawables in the
            // single group named Text.
            stickers = new Drawable[files.length];

            for (int i = 0; i < files.length; i++) {
                InputStream in = activity.getAssets().open("textsticker/" + files[i]);
                Drawable d = Drawable.createFromStream(in, null);
                in.close();
                stickers[i] = d;
            }


            StickerGroup stickerCategory = new StickerGroup();
            stickerCategory.setName("Text");
            stickerCategory.setStickers(stickers);

            stickerGroups.add(stickerCategory);

        } catch (IOException e) {

        }
    }

}
