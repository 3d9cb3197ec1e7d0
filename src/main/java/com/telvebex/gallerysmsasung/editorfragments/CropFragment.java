/*
 * Shows a horizontal list for the editor, configured by the task string in the fragment's
 * arguments. With task 2 it reveals an alpha slider whose every change goes to the host activity's
 * setBlenderAlpha, which assumes the host is an ActivityTextEditor; with task 3 it fills the list
 * with the border images from AssetLoader through CropBlendAdapter.
 */
package com.telvebex.gallerysmsasung.editorfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.telvebex.gallerysmsasung.CustomGallery.view.AssetLoader;
import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.editor.adapters.CropBlendAdapter;

public class CropFragment extends Fragment {
    RecyclerView recyclerView;

    SeekBar seekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String task;
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        ButterKnife.bind(this, view);
        this.recyclerView = view.findViewById(R.id.rvCropList);
        this.seekBar = view.findViewById(R.id.seekBaralpha);
        // With no arguments, getString throws. The catch leaves task null, so neither task branch
        // runs.
        try {
            task = getArguments().getString("task");
        } catch (Exception e) {
            e.printStackTrace();
            task = null;
        }
        // Only the exact string 2 turns on the slider; otherwise it keeps the visibility set in
        // the layout.
        if ("2".equals(task)) {
            this.seekBar.setVisibility(View.VISIBLE);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                // Progress is forwarded unchanged on every change, whether it comes from the user
                // or from code.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    ((ActivityTextEditor) getActivity()).setBlenderAlpha(progress);
                }
            });
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setHasFixedSize(true);
        // Any task other than 3 leaves the adapter null, so the list is shown with no items.
        CropBlendAdapter cropBlendAdapter = null;
        if ("3".equals(task)) {
            cropBlendAdapter = new CropBlendAdapter(getActivity(), AssetLoader.getInstance().borders, 3);
        }
        this.recyclerView.setAdapter(cropBlendAdapter);
        return view;
    }
}
