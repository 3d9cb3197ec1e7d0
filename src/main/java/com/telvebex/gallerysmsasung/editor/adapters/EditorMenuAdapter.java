/*
 * Shows the editor's tool menu as icon-and-label rows built from EditorTab2 entries. The selected
 * tool is kept in the static ActivityTextEditor.editState, stored one-based. A tap calls the
 * hosting activity's callback with the zero-based index, updates editState, and rebinds every row
 * so that only the matching row shows its indicator.
 */
package com.telvebex.gallerysmsasung.editor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.editor.model.EditorTab2;

import java.util.ArrayList;

public class EditorMenuAdapter extends RecyclerView.Adapter<EditorMenuAdapter.EditorMenuHolder> {
    /**
     * The count is taken once, in the constructor. Items added to the list afterwards are not
     * shown unless a new adapter is created.
     */
    int itemCount = 0;
    private LayoutInflater inflater;
    private ArrayList<EditorTab2> items;
    private EditorCallback callback;
    Activity activity;


    public interface EditorCallback {
        void onItemClick(int index);
    }



    //CONSTRUCTOR
    public EditorMenuAdapter(Activity activity, ArrayList<EditorTab2> dataItems) {

        inflater = LayoutInflater.from(activity);
        items = dataItems;
        itemCount=dataItems.size();
            this.activity=activity;
        try{
            // The activity must implement EditorCallback, or construction throws a
            // ClassCastException.
            callback = (EditorCallback) activity;
        }catch(ClassCastException cce){
            throw new ClassCastException("Activity must implement AdapterCallback." );
        }

    }

    //ON BIND VIEW HOLDER
    @Override
    public void onBindViewHolder(EditorMenuHolder holder, int position) {
        com.bumptech.glide.Glide.with(activity).load(items.get(position).getIcon()).into(holder.icon);
        holder.label.setText(items.get(position).getName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The callback runs before editState changes, so inside it editState still
                    // holds the previous selection.
                    callback.onItemClick(position);
                    // editState is one-based: tapping position 2 stores 3, and after
                    // notifyDataSetChanged only the row at position 2 shows its indicator.
                    ActivityTextEditor.editState = position+1;
                    notifyDataSetChanged();
                }catch(ClassCastException cce){
                }
            }
        });

        // An editState of 0 matches no row, so no indicator is shown.
        if(position+1== ActivityTextEditor.editState){
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        }else{
            holder.selectedIndicator.setVisibility(View.GONE);
        }

    }//ON BIND VIEW HOLDER


    //ON CREATE VIEW HOLDER
    @Override
    public EditorMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_editor, parent, false);
        EditorMenuHolder holder = new EditorMenuHolder(view);
        return holder;
    }//ON CREATE VIEW HOLDER




    //RETURH ITEM COUNT
    @Override
    public int getItemCount() {
        return itemCount;
    }


class EditorMenuHolder extends RecyclerView.ViewHolder {
    private ImageView icon;
    private TextView label,selectedIndicator;
    private RelativeLayout container;

//CONSTRUCTOR
private EditorMenuHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.imgFun);
        label = itemView.findViewById(R.id.tvFunName);
        selectedIndicator = itemView.findViewById(R.id.tvtab);
        container= itemView.findViewById(R.id.rlevent);

    }//CONSTRUCTOR


}//VIEW HOLDER
}//ADAPTER CLASS
