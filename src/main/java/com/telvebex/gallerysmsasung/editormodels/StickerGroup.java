/*
 * Pairs a group name with an array of sticker drawables. The setter keeps the caller's array
 * itself, so later changes to that array show through getStickers.
 */
package com.telvebex.gallerysmsasung.editormodels;

import android.graphics.drawable.Drawable;

public class StickerGroup {
    private String name;
    private Drawable[] stickers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable[] getStickers() {
        return stickers;
    }

    public void setStickers(Drawable[] stickers) {
        this.stickers = stickers;
    }
}
