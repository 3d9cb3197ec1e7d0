/*
 * Shows promoted apps as rows with a name and an icon loaded by Glide. Tapping a row opens the
 * app's link with a view intent through the adapter's context. If no activity handles that intent
 * directly, the code falls back to a chooser.
 */
package com.telvebex.gallerysmsasung.editor.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.editor.model.MoreApp;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsHolder> {

    /**
     * Holder class for the app row views
     */
    public class MoreAppsHolder extends RecyclerView.ViewHolder {

        /**
         * The app name label
         */
        protected TextView nameLabel;
        /**
         * Receives the app icon that Glide loads for each row.
         */
        protected ImageView iconView;
        /**
         * The clickable row container whose tap opens the app's link.
         */
        private RelativeLayout container;


        public MoreAppsHolder(View view) {
            super(view);
            nameLabel = view.findViewById(R.id.tvName);
            iconView = view.findViewById(R.id.ivSingerName);

            container=view.findViewById(R.id.cvMain);
        }
    }


    private ArrayList<MoreApp> apps;
    private Context context;



    public MoreAppsAdapter(Context context, ArrayList<MoreApp> apps) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public MoreAppsHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view;

            // Inflating with a null parent means the row root's XML layout parameters are not
            // applied.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_more_app, null);

        return new MoreAppsHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreAppsHolder holder, final int position) {
        final MoreApp app = apps.get(position);



            holder.nameLabel.setText(app.getName());
            // Selecting the label lets it scroll if the row layout gives it marquee ellipsizing.
            holder.nameLabel.setSelected(true);
            com.bumptech.glide.Glide.with(context).load(app.getIcon()).into(holder.iconView);



        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is read again at tap time, using the position captured at bind.
                String link = apps.get(position).getLink();
                // A null or empty link makes the tap do nothing.
                if(link!=null&&!link.equalsIgnoreCase("")){
                    try{
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }catch(ActivityNotFoundException anfe){
                        // If no activity resolves the view intent directly, it is wrapped in a
                        // chooser with no title and started again.
                        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), null));
                    }

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return apps != null ? apps.size() : 0;
    }


}
