/*
 * Makes one ThumbnailFragment page for each sticker group in the shared EditorAssets instance. The
 * page count and titles are read from that list each time they are needed, and each fragment
 * receives its page index under the key "position".
 */
package com.telvebex.gallerysmsasung.editor.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvebex.gallerysmsasung.adsassets.EditorAssets;
import com.telvebex.gallerysmsasung.editorfragments.ThumbnailFragment;

public class PagerAdapter extends FragmentPagerAdapter {
    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return EditorAssets.getInstance().stickerGroups.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet. The
        // fragment finds its group from the "position" argument.
        Fragment fragment = new ThumbnailFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return EditorAssets.getInstance().stickerGroups.get(position).getName();
    }
}
