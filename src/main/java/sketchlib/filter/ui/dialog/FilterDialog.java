/*
 * Builds a bottom-anchored dialog with no title, whose RecyclerView shows FilterManager's current
 * thumbnails; the constructor picks the config table once, by type. A tap goes from the adapter's
 * click listener to select, which maps the thumbnail index to a config entry and an intensity and
 * passes them to the registered listener. Thumbnails and config table are read separately, so
 * their lengths need not match.
 */
package sketchlib.filter.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevan.sketcheffect.Sketch.colorfilter.FilterManager;

import sketchlib.filter.ui.R;

/**
 * Bottom dialog listing FilterManager.filterDrawables (loaded for the type
 * before the dialog is built) as a horizontal strip of thumbnails.
 * A tap on thumbnail i reports:
 *  id           = i (the thumbnail index; 0 is "no filter"),
 *  stringId     = the blend intensity that the renderer reads after the config:
 *                 100 for a filter, 0 for "no filter",
 *  configString = entry i of FilterManager's table for the type
 *                 (1 texture, 2 bubble, 3 gradient, 4 sketch, 5 lut), "" for i = 0.
 * The caller hands configString + stringId to the renderer, e.g.
 * "#unpack @krblend ol bubble_1.webp 100".
 */
public class FilterDialog extends Dialog {

    public interface OnFilterSelectedListener {
        void onFilterSelected(int id, int stringId, String configString);
    }

    private final String[] configs;
    private OnFilterSelectedListener listener;

    /**
     * FilterManager.filterDrawables is read once here, so it must be loaded before construction; a
     * later reassignment of that field does not reach the list.
     */
    public FilterDialog(Activity activity, int type) {
        super(activity);
        configs = configsFor(type);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Full width, content height, pinned to the bottom, with no dimming of the activity
            // behind.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0f);
        }
        RecyclerView list = findViewById(R.id.rv_filter_thumbs);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        Drawable[] drawables = FilterManager.getInstance().filterDrawables;
        // A null array becomes an empty one, which gives a list with no items instead of a null
        // pointer in getItemCount.
        list.setAdapter(new ThumbAdapter(activity, drawables == null ? new Drawable[0] : drawables));
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Any type other than 2 to 5, including 1, gets the texture table.
     */
    private static String[] configsFor(int type) {
        switch (type) {
            case 2:
                return FilterManager.bubbleConfigs;
            case 3:
                return FilterManager.gradientConfigs;
            case 4:
                return FilterManager.sketchConfigs;
            case 5:
                return FilterManager.lutConfigs;
            default:
                return FilterManager.textureConfigs;
        }
    }

    private void select(int position) {
        // Without a listener, taps are dropped.
        if (listener == null) {
            return;
        }
        // An index past the end of the table reports an empty config instead of throwing, e.g. a
        // fifth thumbnail when there are four configs.
        String config = position < configs.length ? configs[position] : "";
        int stringId = position == 0 ? 0 : 100;
        listener.onFilterSelected(position, stringId, config);
    }

    private class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.Holder> {

        private final Drawable[] drawables;
        private final LayoutInflater inflater;

        ThumbAdapter(Activity activity, Drawable[] drawables) {
            this.inflater = LayoutInflater.from(activity);
            this.drawables = drawables;
        }

        class Holder extends RecyclerView.ViewHolder {
            private final ImageView thumb;

            Holder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.img_filter_thumb);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(R.layout.listitem_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            // Each bind replaces the click listener, so a recycled holder reports the position it
            // was last bound to.
            holder.thumb.setImageDrawable(drawables[position]);
            holder.thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return drawables.length;
        }
    }
}
