/*
 * Shows the shared processed bitmap with a sketch effect, lets the user pick an effect from a
 * horizontal thumbnail strip and set its strength with a seek bar, and on confirm writes the
 * displayed image back into FilterManager's processedBitmap. The effect processor is built once
 * from the incoming bitmap, and each re-render calls its apply with the current selectedIndex and
 * a level from 0 to maxLevel. A thumbnail tap runs ApplyFilterTask off the main thread, which
 * updates selectedIndex and posts the new image to the views. A seek bar release re-renders on the
 * main thread with that same index.
 */
package com.zaldevan.sketcheffect.Sketch.colorfilter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sketchlib.filter.ui.R;

public class ActivitySketch extends androidx.appcompat.app.AppCompatActivity {
    SeekBar seekBar;
    private sketchlib.effect.core.SketchEffect effectProcessor;
    private ImageView targetImage, cancelButton, confirmButton;
    /**
     * maxLevel is both the seek bar maximum and the level used whenever a new effect is chosen, so
     * a fresh choice starts at full strength; selectedIndex is the effect index the seek bar
     * reuses, written by ApplyFilterTask on its worker thread.
     */
    private int maxLevel = 100,selectedIndex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sketch_layout);
        // Thumbnails must be loaded first, because displayBitmap hands sketchDrawables to the
        // adapter.
        FilterManager.getInstance().loadSketchDrawables(this);
        // displayBitmap also assigns targetImage, which the confirm listener below reads.
        displayBitmap(FilterManager.getInstance().processedBitmap);

        cancelButton = findViewById(R.id.img_cancel);
        confirmButton = findViewById(R.id.img_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without setting a result, so the caller gets RESULT_CANCELED and
                // processedBitmap is unchanged.
                onBackPressed();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache holds the view as laid out on screen, so the stored bitmap has
                // the ImageView's size and scaling, not the source bitmap's.
                targetImage.setDrawingCacheEnabled(true);
                FilterManager.getInstance().processedBitmap = Bitmap.createBitmap(targetImage.getDrawingCache());
                Intent intent = new Intent();
                // The Intent carries nothing; the caller reads the new image from FilterManager.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Sets up the image, effect processor, seek bar, thumbnail strip and slider listener for the
     * given bitmap. The raw bitmap is shown and then at once replaced by effect selectedIndex at
     * maxLevel, e.g. apply(0, 100) on first entry.
     */
    void displayBitmap(final Bitmap bitmap) {
        targetImage = findViewById(R.id.iv_target);
        targetImage.setImageBitmap(bitmap);
        effectProcessor = new sketchlib.effect.core.SketchEffect.Builder(this, bitmap).build();
        seekBar = findViewById(R.id.simpleSeekBar); // initiate the Seekbar
        final ProgressBar progressBar = findViewById(R.id.pb);
        seekBar.setMax(maxLevel);
        // Starts the slider at full scale so it agrees with the level used just below.
        seekBar.setProgress(maxLevel);
        targetImage.setImageBitmap(effectProcessor.apply(selectedIndex, maxLevel));
        RecyclerView horizontalList = findViewById(R.id.Rvthumbnails);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(ActivitySketch.this, RecyclerView.HORIZONTAL, false);
        horizontalList.setLayoutManager(horizontalLayoutManager);
        horizontalList.setHasFixedSize(true);
        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(ActivitySketch.this, FilterManager.getInstance().sketchDrawables);
        horizontalList.setAdapter(thumbnailAdapter);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Left empty so dragging does not re-render; the effect runs once, on release.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                progressBar.setVisibility(View.INVISIBLE);

                // Uses the index last chosen from the strip, e.g. releasing at 40 after tapping
                // thumbnail 3 calls apply(2, 40).
                targetImage.setImageBitmap(effectProcessor.apply(selectedIndex, seekBar.getProgress()));
            }
        });

    }

    /**
     * params[0] is the tapped adapter position as a decimal string.
     */
    private class ApplyFilterTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(@NonNull String... params) {
            try {
                // Position 0 never reaches here, so positions map one lower: position 3 becomes
                // effect index 2.
                int index = Integer.parseInt(params[0]) - 1;
                // Stored before apply so later slider releases reuse this effect; if apply throws,
                // the index has already moved while the image stays as it was.
                selectedIndex=index;
                final Bitmap filtered = effectProcessor.apply(index, maxLevel);
                // the views change on the main thread only
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The slider returns to full scale to match the maxLevel used for this
                        // render.
                        seekBar.setMax(maxLevel);
                        seekBar.setProgress(maxLevel);
                        targetImage.setImageBitmap(filtered);
                    }
                });
            } catch (Exception e) {

            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work; FilterManager's onLoadStart and
            // notifyLoaded have empty bodies.
            FilterManager.getInstance().onLoadStart(ActivitySketch.this);
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            try {
                FilterManager.getInstance().notifyLoaded();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapter which determines how the RecyclerView will display the data
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {

        private Drawable[] drawables;
        private LayoutInflater inflater;

        public ThumbnailAdapter(Context context, Drawable[] drawables) {
            inflater = LayoutInflater.from(context);
            this.drawables = drawables;
        }

        /**
         * ViewHolder class which contains the row elements
         */
        class ThumbnailHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;

            private ThumbnailHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imgShape);
            }
        }

        @NonNull
        @Override
        public ThumbnailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.listitem_sketch, parent, false);
            ThumbnailHolder thumbnailHolder = new ThumbnailHolder(v);
            return thumbnailHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ThumbnailHolder holder, final int position) {
            holder.thumbnail.setImageDrawable(drawables[position]);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 restores the shared processedBitmap without running the effect
                    // and leaves selectedIndex and the seek bar unchanged, so a later slider
                    // release re-renders the previous effect.
                    if (position == 0) {
                        targetImage.setImageBitmap(FilterManager.getInstance().processedBitmap);
                    } else {
                        // A new task is created per tap, since one AsyncTask instance can execute
                        // only once.
                        new ApplyFilterTask().execute(String.valueOf(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return drawables.length;
        }

    }


}
