/*
 * Shows sticker drawables as tappable image rows and passes the tapped Drawable object itself to
 * the hosting context. That context is expected to implement StickerCallback.
 */
package com.telvebex.gallerysmsasung.editor.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {

    private LayoutInflater inflater;
    private StickerCallback callback;
    Drawable[] stickers;



    public interface StickerCallback {
        void onStickerSelected(Drawable stickerImg);
    }



    //CONSTRUCTOR
    public StickerAdapter(Context context, Drawable[] drawables) {
        inflater = LayoutInflater.from(context);
        stickers=drawables;
        try{
            // If the context does not implement StickerCallback, the failure is only logged under
            // the tag "error" and the callback stays null, rather than the constructor throwing.
            callback = (StickerCallback) context;
        }catch(ClassCastException cce){
            Log.d("error",cce.toString());
        }

    }

    //ON BIND VIEW HOLDER
    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        // Rows bind the given drawable instances directly, so the same Drawable object is shown in
        // the list and handed to the callback.
        holder.imageView.setImageDrawable(stickers[position]);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    callback.onStickerSelected(stickers[position]);
                }catch(ClassCastException cce){
                }
            }
        });
    }//ON BIND VIEW HOLDER


    //ON CREATE VIEW HOLDER
    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitembodysticker, parent, false);
        StickerHolder holder = new StickerHolder(view);
        return holder;
    }//ON CREATE VIEW HOLDER

    //RETURH ITEM COUNT
    @Override
    public int getItemCount() {
        // The count is the length of the array passed in, read on every call.
        return stickers.length;
    }


    class StickerHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

//CONSTRUCTOR
        private StickerHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgShape);
        }//CONSTRUCTOR


    }//VIEW HOLDER
}//ADAPTER CLASS
