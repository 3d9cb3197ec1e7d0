/*
 * Lists font files, each rendered in its own typeface from the "fonts" asset folder. Each row
 * shows either the caller's sample text or the layout's own text. A tap reports the position to
 * the hosting context, which must implement FontCallback.
 */
package com.telvebex.gallerysmsasung.editor.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    private LayoutInflater inflater;
    private FontCallback callback;
    private String[] fonts;
    private Context context;

    /**
     * An empty sample text leaves each label with the text set in its layout.
     */
    String sampleText = "";



    public interface FontCallback {
        void onFontSelected(int position);
    }



    //CONSTRUCTOR
    public FontAdapter(Context context, String[] dataItems,String sampleTxt) {

        inflater = LayoutInflater.from(context);
        this.context=context;
        fonts=dataItems;
        sampleText = sampleTxt;
        try{
            // The context is cast once here. A context that does not implement FontCallback makes
            // construction throw.
            callback = (FontCallback) context;
        }catch(ClassCastException cce){
            throw new ClassCastException("Activity must implement AdapterCallback." );
        }

    }

    //ON BIND VIEW HOLDER
    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // The typeface is loaded from the asset path on every bind, for example "fonts/" plus a
        // name from the list, so each name must be a file in that folder.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+fonts[position]);
        holder.fontLabel.setTypeface(typeface);
        if(!sampleText.equals(""))
        {
            holder.fontLabel.setText(sampleText);
        }
        holder.fontLabel.setVisibility(View.VISIBLE);
      // Only the row at position 1 uses size 13; every other row uses 25. Both values are in
      // scaled pixels, the default unit of setTextSize.
      if(position==1)
      {
          holder.fontLabel.setTextSize(13);
      }
      else {
          holder.fontLabel.setTextSize(25);
      } holder.fontLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    callback.onFontSelected(position);
                }catch(ClassCastException cce){
                }
            }
        });

    }//ON BIND VIEW HOLDER


    //ON CREATE VIEW HOLDER
    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fontlistitem, parent, false);
        FontHolder holder = new FontHolder(view);
        return holder;
    }//ON CREATE VIEW HOLDER

    //RETURH ITEM COUNT
    @Override
    public int getItemCount() {
        // Item names come straight from the array given to the constructor, so the count is its
        // length.
        return fonts.length;
    }


    class FontHolder extends RecyclerView.ViewHolder {
        private TextView fontLabel;


//CONSTRUCTOR
        private FontHolder(View itemView) {
            super(itemView);
            fontLabel = itemView.findViewById(R.id.app_name);
        }//CONSTRUCTOR


    }//VIEW HOLDER
}//ADAPTER CLASS
