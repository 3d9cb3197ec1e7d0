/*
 * Shows one row per category: a title plus a horizontal nested list of thumbnails. Each row's
 * nested images are built by parsing that category's JSON item array with Gson. Every thumbnail in
 * a row carries the whole item array of its category as a string. Tapping a thumbnail passes that
 * string to the outer adapter's callback, set through setCallback. The inner adapter is a
 * non-static inner class, so it reads that callback directly.
 */
package com.telvebex.gallerysmsasung.editor.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.editor.model.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    private ArrayList<Category> categories;
    private Activity activity;

    /**
     * The argument is the JSON text of all items in the tapped thumbnail's category, not the
     * single item.
     */
    public interface CategoryCallback {
        void onCategoryClick(String category);
    }

    /**
     * Stays null until setCallback is called. While it is null, thumbnail taps do nothing.
     */
    CategoryCallback callback;

    public void setCallback(CategoryCallback callback){
        this.callback=callback;
    }



    public CategoryAdapter(Activity activity, ArrayList<Category> categories) {
        this.categories = categories;
        this.activity=activity;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view;
        // Inflating with a null parent means the row root's XML layout parameters are not applied.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_img, null);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {

        holder.titleView.setText(categories.get(position).getName());

        // A new image list and a new inner adapter are built on every bind, so scrolling back to a
        // row parses its JSON again.
        ArrayList<Category> images = new ArrayList<>();
        try {
            JSONArray arr = categories.get(position).getItems();
            for (int i=0;i<arr.length();i++){
                JSONObject object = arr.getJSONObject(i);
                // Each element is turned back into text and parsed by Gson into a Category, so
                // only fields that map onto Category survive.
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Category image = gson.fromJson(object.toString(), Category.class);
                images.add(image);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL, false);
        holder.imagesList.setLayoutManager(layoutManager);
        holder.imagesList.setHasFixedSize(true);
        // The inner adapter gets the category's whole item array as a string. Every thumbnail in
        // this row shows that same string in its hidden-data label.
        CategoryImagesAdapter adapter = new CategoryImagesAdapter(activity, images, categories.get(position).getItems().toString());
        holder.imagesList.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return categories != null ? categories.size() : 0;
    }


    public class CategoryHolder extends RecyclerView.ViewHolder {


        private TextView titleView;
        RecyclerView imagesList;



        public CategoryHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvCatName);
            imagesList = view.findViewById(R.id.Rvimg);

        }
    }



    /**
     * Binds one thumbnail per parsed image for a single category row.
     */
    public class CategoryImagesAdapter extends RecyclerView.Adapter<CategoryImagesAdapter.CategoryImageHolder> {
        private LayoutInflater inflater;
        ArrayList<Category> images;
        String categoryItems;
        private Context context;


        public CategoryImagesAdapter(Context context, ArrayList<Category> images, String categoryItems) {

            inflater = LayoutInflater.from(context);
            this.context = context;
            this.images = images;
            this.categoryItems = categoryItems;
        }



        @Override
        public void onBindViewHolder(CategoryImageHolder holder, int position) {
            // Glide caches both original and transformed images on disk, keeps memory caching on,
            // and shows the placeholder until the thumbnail loads.
            com.bumptech.glide.Glide.with(context).load(images.get(position).getThumb()).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).skipMemoryCache(false).placeholder(R.drawable.ic_place_holder)).into(holder.imageView);
            holder.dataLabel.setText(categoryItems);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback!=null){
                        // The callback receives the label's text, which is the category's whole
                        // item JSON, rather than the tapped image's own data.
                        callback.onCategoryClick(holder.dataLabel.getText().toString());
                    }
                }
            });
        }

        @Override
        public CategoryImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.listitem_catimg, parent, false);
            CategoryImageHolder holder = new CategoryImageHolder(view);
            return holder;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }


        class CategoryImageHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            TextView dataLabel;



            private CategoryImageHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.imgShape);
                dataLabel = itemView.findViewById(R.id.tempdata);


            }

        }
    }



}
