package com.telvebex.gallerysmsasung.editor.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i;
import androidx.fragment.app.m;

import com.telvebex.gallerysmsasung.adsassets.EditorAssets;
import com.telvebex.gallerysmsasung.editorfragments.ThumbnailFragment;

public class PagerAdapter extends m {
    public PagerAdapter(i fm) {
        super(fm);
    }

    @Override
    public int a() {
        return EditorAssets.getInstance().stickerGroups.size();
    }

    @Override
    public Fragment c(int position) {
        Fragment fragment = new ThumbnailFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public CharSequence a(int position) {

        return EditorAssets.getInstance().stickerGroups.get(position).getTitle();
    }
}
