/*
 * Shows the stickers of one group from EditorAssets in a four-column grid, choosing the group by
 * the position argument, and draws nothing while no groups are loaded.
 */
package com.telvebex.gallerysmsasung.editorfragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.adsassets.EditorAssets;
import com.telvebex.gallerysmsasung.editor.adapters.StickerAdapter;

public class ThumbnailFragment extends Fragment {

    RecyclerView recyclerView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        Drawable[] stickers;
        // Read outside the try, so the fragment needs an arguments bundle.
        int index = getArguments().getInt("position");
        try {
            // With no groups loaded, the list gets no layout manager or adapter and recyclerView
            // stays null.
            if (EditorAssets.getInstance().stickerGroups.size() > 0) {
                this.recyclerView = view.findViewById(R.id.Rvthumbnails);
                this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                this.recyclerView.setHasFixedSize(true);

                // A position past the last group throws here; the catch prints it and the view is
                // returned without an adapter.
                stickers = EditorAssets.getInstance().stickerGroups.get(index).getStickers();
                this.recyclerView.setAdapter(new StickerAdapter(getActivity(), stickers));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
