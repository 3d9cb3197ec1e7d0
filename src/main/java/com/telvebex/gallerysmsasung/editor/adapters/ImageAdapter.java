/*
 * Shows a grid or list of Category thumbnails loaded with Glide. A tap passes the item's full
 * image link, not the thumbnail link, to a callback set by setCallback.
 */
package com.telvebex.gallerysmsasung.editor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.editor.model.Category;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    private ArrayList<Category> items;
    private Activity activity;

    public interface ImageCallback {
        void onImageSelected(String imageLink);
    }

    /**
     * Stays null until setCallback is called. While it is null, taps are ignored.
     */
    ImageCallback callback;

    public void setCallback(ImageCallback callback){
        this.callback=callback;
    }



    public ImageAdapter(Activity activity, ArrayList<Category> gridModels) {
        this.items = gridModels;
        this.activity=activity;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view;
        // Inflating with a null parent means the row root's XML layout parameters are not applied.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_story_frame, null);return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {

        // A placeholder drawable is shown while Glide loads the thumbnail URL.
        com.bumptech.glide.Glide.with(activity).load(items.get(position).getThumb()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_place_holder)).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    // The thumbnail shown comes from getThumb, but the callback receives getImage,
                    // so the two fields may point to different images.
                    callback.onImageSelected(items.get(position).getImage());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero items.
        return items != null ? items.size() : 0;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        protected ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imgShape);
        }
    }
}
