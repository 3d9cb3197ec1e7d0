/*
 * Drives a horizontal list in one of two modes chosen at construction. Mode 1 binds a named crop
 * item with a Glide-loaded icon. Modes 2 and 3 bind a plain blend image from a Drawable array. The
 * hosting activity must implement CropCallback, and each tap reports the position along with the
 * current mode. The layout inflated and the views looked up in the holder both depend on the same
 * mode field, so the two must stay in step.
 */
package com.telvebex.gallerysmsasung.editor.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.editor.model.EditorTab2;

import java.util.ArrayList;

public class CropBlendAdapter extends RecyclerView.Adapter<CropBlendAdapter.CropBlendHolder> {

    private LayoutInflater inflater;
    private CropCallback callback;
    private ArrayList<EditorTab2> items;
    Activity activity;
    /**
     * itemCount is fixed from the drawables array length in every mode, including mode 1, which
     * binds from items.
     */
    int itemCount = 0,mode=0;
    private Drawable[] drawables;




    public interface CropCallback {
        void onItemSelected(int position,int mode);
    }



    //CONSTRUCTOR
    public CropBlendAdapter(Activity activity, Drawable[] drawables,int mode) {

        inflater = LayoutInflater.from(activity);
        itemCount=drawables.length;
        this.activity=activity;
        this.drawables = drawables;
        this.mode = mode;
        try{
            // The cast is done once here. An activity that does not implement CropCallback fails
            // at construction with a ClassCastException carrying this message.
            callback = (CropCallback) activity;
        }catch(ClassCastException cce){
            throw new ClassCastException("Activity must implement AdapterCallback." );
        }

    }

    //ON BIND VIEW HOLDER
    @Override
    public void onBindViewHolder(CropBlendHolder holder, int position) {
        // Mode 1 binds the crop views; any other mode is treated as a blend item.
        if(mode==1){
            com.bumptech.glide.Glide.with(activity).load(items.get(position).getIcon()).into(holder.cropImage);
            holder.nameLabel.setText(items.get(position).getName());
            holder.cropImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The position is captured at bind time, so a tap reports the index the
                        // row had when it was last bound.
                        callback.onItemSelected(position,mode);
                    }catch(ClassCastException cce){
                    }
                }
            });
        }else{
            holder.blendImage.setImageDrawable(drawables[position]);
            holder.blendImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        callback.onItemSelected(position,mode);
                    }catch(ClassCastException cce){
                    }
                }
            });
        }

    }//ON BIND VIEW HOLDER


    //ON CREATE VIEW HOLDER
    @Override
    public CropBlendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Mode 1 uses the crop row layout, while modes 2 and 3 share the blend layout.
        if(mode==1){
            view = inflater.inflate(R.layout.croplistitem, parent, false);
        }else if(mode==2||mode==3){
            view = inflater.inflate(R.layout.listitem_blender, parent, false);
        }
        CropBlendHolder holder = new CropBlendHolder(view);
        return holder;
    }//ON CREATE VIEW HOLDER

    //RETURH ITEM COUNT
    @Override
    public int getItemCount() {
        return itemCount;
    }


    class CropBlendHolder extends RecyclerView.ViewHolder {
        private ImageView cropImage,blendImage;
        TextView nameLabel;


        //CONSTRUCTOR
        private CropBlendHolder(View itemView) {
            super(itemView);
            // The holder checks the same mode again to find only the views that exist in the
            // layout inflated for that mode.
            if(mode==1){
                cropImage = itemView.findViewById(R.id.cropitem);
                nameLabel = itemView.findViewById(R.id.tvName);
            }else if(mode==2||mode==3){
                blendImage = itemView.findViewById(R.id.imgblend);
            }
        }//CONSTRUCTOR


    }//VIEW HOLDER
}//ADAPTER CLASS
