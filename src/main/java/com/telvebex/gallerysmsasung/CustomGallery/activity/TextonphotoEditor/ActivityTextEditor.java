/*
 * Hosts a photo editing screen where text stickers, image stickers, a border overlay and filter
 * results are layered over one photo, which is then rendered to a JPEG. onCreate binds the views,
 * builds the tool menu and stickers, and loads the photo with Glide after a short delay. Menu taps
 * in onItemClick open panels or fragments, and those call back into public setters such as
 * setFont, applyTextStyle and applyStickerColor, each acting on the sticker view's current
 * sticker. Filter and sketch tools pass bitmaps to other activities through the EditorAssets and
 * FilterManager singletons, and onActivityResult reads the result back. Panel visibility and the
 * editMode string are the shared state that decides what back, done, opacity and color controls
 * act on; the done button renders screenLayout at a chosen scale, saves it and opens a preview.
 */
package com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zaldevan.sketcheffect.Sketch.colorfilter.ActivitySketch;
import com.zaldevan.sketcheffect.Sketch.colorfilter.FilterImageActivity;
import com.zaldevan.sketcheffect.Sketch.colorfilter.FilterManager;
import com.google.android.material.tabs.TabLayout;
import com.telvebex.gallerysmsasung.CustomGallery.view.AssetLoader;
import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.databinding.DialogSaveMemesBinding;
import com.telvebex.gallerysmsasung.editor.adapters.CropBlendAdapter;
import com.telvebex.gallerysmsasung.editor.adapters.EditorMenuAdapter;
import com.telvebex.gallerysmsasung.editor.adapters.FontAdapter;
import com.telvebex.gallerysmsasung.editor.adapters.PagerAdapter;
import com.telvebex.gallerysmsasung.editor.adapters.StickerAdapter;
import com.telvebex.gallerysmsasung.adsassets.AdCloser;
import com.telvebex.gallerysmsasung.adsassets.EditorAssets;
import com.telvebex.gallerysmsasung.editorfragments.CropFragment;
import com.telvebex.gallerysmsasung.editorfragments.TextEditFragment;
import com.telvebex.gallerysmsasung.editor.models.EditorFlags;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serves as the callback target for the crop, menu, font and sticker adapters and as the click
 * listener for the done button and the six filter layouts; initViews hands this instance to the
 * menu adapter.
 */
public class ActivityTextEditor extends AppCompatActivity implements CropBlendAdapter.CropCallback, EditorMenuAdapter.EditorCallback, FontAdapter.FontCallback, StickerAdapter.StickerCallback, View.OnClickListener {

    @Override
    public void onStickerSelected(Drawable sticker) {
        // The sticker gets a new drawable built from the picked drawable's constant state and then
        // mutated, so alpha or color changes on this sticker do not spread to the source drawable
        // or to other stickers made from it.
        stickerView.a(new DrawableSticker(sticker.getConstantState().newDrawable().mutate()));
        stickerLayout.setVisibility(View.GONE);
    }


    /**
     * Static, so one value is shared by every instance; onBackPressed and the done button reset it
     * to 0 and then call notifyDataSetChanged on the menu adapter.
     */
    public static int editState;

    /**
     * Replaces the text only when the current sticker is a text sticker; an image sticker is left
     * unchanged with no prompt, and no selection shows the select prompt. String.valueOf turns a
     * null argument into the four-letter text null.
     */
    public void setStickerText(String font) {
        try {
            if (stickerView.getCurrentSticker() != null) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
                    currentSticker.a(String.valueOf(font));
                    currentSticker.q();
                    stickerView.invalidate();
                }
            } else
                showSelectToast();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers pass an empty string for a new sticker or a sticker's existing text when it is
     * reopened; replace discards whatever fragment flModule held, such as an open CropFragment.
     */
    public void showTextFragment(String string) {
        moduleContainer.setVisibility(View.VISIBLE);
        toolRecycler.setVisibility(View.GONE);
        Fragment textEditFragment = new TextEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", string);
        textEditFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flModule, textEditFragment);
        transaction.commit();
    }



    /**
     * One value for all stickers, holding the alignment applied last: 1 means center, which
     * matches the centered text that addTextSticker creates, so the first toggle goes on to
     * ALIGN_NORMAL.
     */
    int alignMode = 1;
    /**
     * Shadow radius and offsets passed with every shadow color change in applyStickerColor; only
     * the color itself varies.
     */
    int shadowRadius = 3;
    /**
     * Border stroke width reused by the T_bcolor branch; applyTextStyle with border replaces it
     * with value / 10.
     */
    float borderWidth = 1.5F;
    public int shadowDx = 2;
    public int shadowDy = 2;
    Toast toast;
    /**
     * Last color given to setTextColor; border width changes pass it again together with the new
     * width.
     */
    public int textColor = Color.BLACK;

    @Override
    public void onItemClick(int position) {
        // Each tap first hides the filter, module and seek bar panels and shows the tool strip, so
        // the branches below start from one known state; a position outside 0 to 4 leaves just
        // that.
        hideToolPanels();
        toolRecycler.setVisibility(View.VISIBLE);
        if (position == 0)
            filterLayout.setVisibility(View.VISIBLE);
        if (position == 1) {
            moduleContainer.setVisibility(View.VISIBLE);
            toolRecycler.setVisibility(View.GONE);
            try {
                // A text sticker whose o() differs from the placeholder that addTextSticker sets
                // gets a new sticker added beside it; one still holding the placeholder reopens
                // the editor with empty text instead of stacking a second placeholder.
                if (!((TextSticker) stickerView.getCurrentSticker()).o().equals("YOUR TEXT HERE !"))
                    addTextSticker();
                else
                    showTextFragment("");
            } catch (Exception e) {
                // With no current sticker or an image sticker, the cast or the call above throws
                // and this catch adds a new text sticker.
                addTextSticker();
                e.printStackTrace();
            }
        }
        if (position == 2)
            slideUp(stickerLayout);
        // Crop shares the flModule container with the text editor, so opening it replaces an open
        // text fragment; unlike the text branch, the tool strip stays visible.
        if (position == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("task", "3");
            moduleContainer.setVisibility(View.VISIBLE);
            Fragment cropFragment = new CropFragment();
            cropFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flModule, cropFragment);
            transaction.commit();
        }
        if (position == 4) {
            // Layer mode sends opacity and background changes to layerText instead of a sticker,
            // until a callback on an image sticker sets editMode back to empty.
            editMode = "layer";
            seekBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Download target of ImageDownloadTask; it is set to null when a download fails, and
     * onPostExecute checks that before decoding.
     */
    File tempImageFile;

    Dialog saveDialog;
    /**
     * 0, 1 or 2 for original, 1.5x and 2x output; it is kept across dialogs, so the next save
     * dialog opens with the last choice drawn as selected.
     */
    int selectedSaveSize = 0;
    /**
     * File names under the assets fonts folder, indexed by the position that setFont receives.
     */
    public String[] fontNames;
    /**
     * Slot 0 follows the current text color through setTextColor.
     */
    public int[] colorPalette = {Color.BLACK, Color.WHITE};
    TabLayout tabLayout;
    /**
     * Empty means the opacity and background bars act on the selected image sticker; "layer" means
     * they act on layerText.
     */
    String editMode = "";
    public TextView layerText;
    public ImageView photoView;
    /**
     * The typeface is built from the assets on each call; a position past fontNames or a missing
     * asset throws and the catch prints it. An image sticker gets no change and no prompt, because
     * the return follows the type check.
     */
    public void setFont(int position) {
        try {
            if (stickerView.getCurrentSticker() != null) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + this.fontNames[position]);
                    TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
                    currentSticker.a(typeface);
                    currentSticker.q();
                    stickerView.invalidate();
                }
                return;
            }
            showSelectToast();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ProgressBar loadingProgress;

    public void setTextColor(int color) {
        // The color is stored before it is applied, so later border width changes in
        // applyTextStyle reuse it; which part of the sticker receives it depends on colorTarget.
        this.textColor = color;
        this.colorPalette[0] = color;
        applyStickerColor(color, this.colorTarget);
    }

    public void setBlenderAlpha(int alpha) {
        // Multiplies a step value into ImageView's 0 to 255 alpha range: step 4 gives 100 and step
        // 10 gives 250.
        this.blenderImage.setAlpha(alpha * 25);
    }

    void openFilter(int size) {
        this.filterLayout.setVisibility(View.GONE);
        // getDrawingCache returns the view's rendered pixels only while the cache is enabled, so
        // it is switched on before the copy and switched off one second after the launch.
        this.photoView.setDrawingCacheEnabled(true);
        EditorAssets.getInstance().bitmap = Bitmap.createBitmap(this.photoView.getDrawingCache());
        // The size code comes from onClick unchanged; EditorAssets.bitmap is how the filter screen
        // receives the image.
        FilterImageActivity.launch(this, EditorAssets.getInstance().bitmap, size);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                photoView.setDrawingCacheEnabled(false);
            }
        }, 1000L);
    }

    RecyclerView toolRecycler;
    EditorMenuAdapter editorToolAdapter;
    FrameLayout moduleContainer;
    FrameLayout functionContainer;
    RelativeLayout screenLayout;
    LinearLayout seekBarLayout;
    LinearLayout filterLayout;
    LinearLayout stickerLayout;
    ImageView blenderImage;
    ImageView frameImage;
    ImageView doneImage;
    ImageView backImage;
    SeekBar transparencySeekBar;
    ColorSeekBar stickerColorSeekBar;
    /**
     * Selects the target of applyStickerColor: T_color, T_bgcolor, T_shadowcolor or T_bcolor. The
     * initial value matches none, so colors are ignored until it is set; it also serves as a log
     * tag in the sticker listener.
     */
    public String colorTarget = "action";
    PagerAdapter pagerAdapter;
    StickerView stickerView;
    LinearLayout colorfulLayout;
    LinearLayout sketchLayout;
    LinearLayout instaLayout;
    LinearLayout mixtureLayout;
    LinearLayout blenderLayout;
    LinearLayout textureLayout;

    void setTextBackground(int color) {
        // With editMode empty only an image sticker takes the color through b() and the view is
        // redrawn; text stickers and no selection are ignored. In layer mode layerText's
        // background changes instead.
        if (this.editMode.equals("")) {
            if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof DrawableSticker)) {
                ((DrawableSticker) this.stickerView.getCurrentSticker()).b(color);
                this.stickerView.invalidate();
                return;
            }
            return;
        }
        this.layerText.setBackgroundColor(color);
    }

    /**
     * Reads toolRecycler, doneImage, stickerView and both seek bars, so onCreate must find them
     * first, and EditorAssets.initTabs must have run because the menu adapter is built from
     * EditorAssets.tabs.
     */
    void initViews() {
        // Font names must be loaded before any setFont call, since that method indexes this array.
        this.fontNames = AssetLoader.getInstance().loadFonts(this);
        AssetLoader.getInstance().loadBorders(this);
        this.colorfulLayout = findViewById(R.id.llcolorful);
        this.sketchLayout = findViewById(R.id.llsketchful);
        this.instaLayout = findViewById(R.id.llinsta);
        this.mixtureLayout = findViewById(R.id.llmixture);
        this.blenderLayout = findViewById(R.id.llblender);
        this.textureLayout = findViewById(R.id.lltexture);
        this.colorfulLayout.setOnClickListener(this);
        this.sketchLayout.setOnClickListener(this);
        this.instaLayout.setOnClickListener(this);
        this.mixtureLayout.setOnClickListener(this);
        this.blenderLayout.setOnClickListener(this);
        this.textureLayout.setOnClickListener(this);
        // A horizontal, fixed-size strip that holds the editor tools.
        this.toolRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.toolRecycler.setHasFixedSize(true);
        this.editorToolAdapter = new EditorMenuAdapter(this, EditorAssets.tabs);
        this.toolRecycler.setAdapter(this.editorToolAdapter);
        this.doneImage.setOnClickListener(this);
        // Only the callbacks a(Sticker), c, e and a() have bodies; the other callbacks are left
        // empty.
        this.stickerView.a(new StickerView.OnStickerOperationListener() {
            @Override
            public void b(Sticker sticker) {
            }

            @Override
            public void a(Sticker sticker) {
                // If a module such as the text editor is open, this callback closes it through
                // onBackPressed, which also hides the other panels and restores the tool strip.
                if (moduleContainer.getVisibility() == View.VISIBLE)
                    onBackPressed();
            }

            @Override
            public void c(Sticker sticker) {
                Log.d(colorTarget, "onDoubleTapped: double tap will be with two click");
                // For a text sticker it reopens the text editor prefilled with the sticker's o()
                // value; other stickers are ignored.
                if (sticker instanceof TextSticker)
                    showTextFragment(((TextSticker) sticker).o());
            }

            @Override
            public void e(Sticker sticker) {
                // For an image sticker it shows the opacity and color bars and clears editMode, so
                // those bars act on this sticker rather than layerText.
                if (sticker instanceof DrawableSticker) {
                    hideToolPanels();
                    seekBarLayout.setVisibility(View.VISIBLE);
                    editMode = "";
                }
            }

            @Override
            public void a() {
                stickerView.invalidate();
            }

            @Override
            public void d(Sticker sticker) {
            }

            @Override
            public void g(Sticker sticker) {
            }

            @Override
            public void h(Sticker sticker) {
            }

            @Override
            public void f(Sticker sticker) {
            }
        });
        this.transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress goes straight to setOpacity, which passes it to an image sticker as is
                // or divides it by 255 in layer mode.
                setOpacity(progress);
            }
        });
        this.stickerColorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // The picked color becomes the background of the image sticker or of layerText,
                // following editMode as setTextBackground does.
                setTextBackground(color);
            }
        });
        this.tabLayout = findViewById(R.id.tabs);
        // The tab strip stays hidden even though setupViewPager links it to the pager.
        this.tabLayout.setVisibility(View.GONE);
        this.viewPager = findViewById(R.id.viewpager);
        setupViewPager();
    }

    /**
     * Cycles alignment on each call: from 1 it sets ALIGN_NORMAL and 2, then ALIGN_OPPOSITE and 0,
     * then ALIGN_CENTER and 1 again. The mode is advanced before the cast, so with an image
     * sticker selected the counter still moves on while the catch prints the error.
     */
    public void toggleAlignment() {
        try {
            if (this.stickerView.getCurrentSticker() != null) {
                if (this.alignMode == 0) {
                    this.alignMode = 1;
                    TextSticker currentSticker = (TextSticker) this.stickerView.getCurrentSticker();
                    currentSticker.a(Layout.Alignment.ALIGN_CENTER);
                    currentSticker.q();
                    this.stickerView.invalidate();
                } else if (this.alignMode == 1) {
                    this.alignMode = 2;
                    ((TextSticker) this.stickerView.getCurrentSticker()).a(Layout.Alignment.ALIGN_NORMAL).q();
                    this.stickerView.invalidate();
                } else if (this.alignMode == 2) {
                    this.alignMode = 0;
                    ((TextSticker) this.stickerView.getCurrentSticker()).a(Layout.Alignment.ALIGN_OPPOSITE).q();
                    this.stickerView.invalidate();
                }
            } else
                showSelectToast();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ViewPager viewPager;

    public void setupViewPager() {
        // Built on the activity's own fragment manager; the tab layout found in initViews must
        // exist before this runs.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    /**
     * On the first call the toast field is null, so the call throws and the catch builds the
     * toast; later calls reuse and reshow that one object.
     */
    public void showSelectToast() {
        try {
            toast.getView().isShown();
        } catch (Exception e) {
            toast = Toast.makeText(this, "Please select object", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with code 99 carries a sticker URL in the stickerurl extra; the download runs
        // off the main thread and ends as a new image sticker.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            new ImageDownloadTask().execute(intent.getStringExtra("stickerurl"));
        }
        // Codes 77 and 101 both wait for AdCloser's dismissal callback and then put
        // FilterManager's processed bitmap on the photo view. Results that are not RESULT_OK are
        // ignored for all three codes.
        if (requestCode == 77 && resultCode == RESULT_OK) {
            AdCloser.getInstance().closeAd(this, new AdCloser.DismissCallback() {

                @Override
                public void onDismissed() {
                    setImage(FilterManager.getInstance().processedBitmap);
                }
            });
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            AdCloser.getInstance().closeAd(this, new AdCloser.DismissCallback() {

                @Override
                public void onDismissed() {
                    setImage(FilterManager.getInstance().processedBitmap);
                }
            });
        }
    }
    /**
     * Downloads one URL to a fixed temp file on external storage, then onPostExecute turns that
     * file into an image sticker; every download overwrites the same tempImg.jpg.
     */
    private class ImageDownloadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... urls) {
            InputStream input = null;
            FileOutputStream output = null;
            try {
                // Only the first URL is used; the connection opened here supplies the content
                // length for progress, and openStream below opens a second connection to read the
                // bytes.
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                input = new BufferedInputStream(url.openStream());
                // Builds the folder path under the external storage root; mkdirs creates any
                // missing parent folders and does nothing if the folder exists.
                File f = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                f.mkdirs();
                ActivityTextEditor.this.tempImageFile = new File(f, "tempImg" + ".jpg");
                output = new FileOutputStream(ActivityTextEditor.this.tempImageFile);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += count;
                        // Percent of the reported length: after 512 of 2048 bytes, 100 * 512 /
                        // 2048 gives 25.
                        publishProgress((int) ((100 * total) / fileLength));
                        output.write(data, 0, count);
                    } else {
                        // The return value is always null; onPostExecute finds the result through
                        // tempImageFile instead.
                        output.flush();
                        output.close();
                        input.close();
                        return null;
                    }
                }
            } catch (Exception e) {
                // a failed download is closed and its part-file dropped, so no sticker is made of it
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (Exception ignored) {
                }
                if (ActivityTextEditor.this.tempImageFile != null) ActivityTextEditor.this.tempImageFile.delete();
                ActivityTextEditor.this.tempImageFile = null;
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Paired with the dismissDialog call that onPostExecute makes on the same loader.
            AssetLoader.getInstance().release(ActivityTextEditor.this);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The Handler is created in onPostExecute, which runs on the main thread, so the
                // sticker is built on the main thread two seconds later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AssetLoader.getInstance().dismissDialog();
                        // no file is kept when the download failed
                        if (ActivityTextEditor.this.tempImageFile == null) {
                            return;
                        }
                        // Wrapping the decoded bitmap with the activity's resources gives the
                        // drawable the screen density; the file is deleted once the sticker holds
                        // the bitmap.
                        Bitmap bitmap = BitmapFactory.decodeFile(ActivityTextEditor.this.tempImageFile.getAbsolutePath());
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(ActivityTextEditor.this.getResources(), bitmap);
                        DrawableSticker sticker = new DrawableSticker(bitmapDrawable);
                        stickerView.a(sticker);
                        if (ActivityTextEditor.this.tempImageFile.exists()) {
                            ActivityTextEditor.this.tempImageFile.delete();
                        }
                    }
                }, 2000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the shared edit state and restores the tool strip whether back closes a panel or
        // opens the exit dialog.
        editState = 0;
        editorToolAdapter.notifyDataSetChanged();
        if (toolRecycler.getVisibility() == View.GONE)
            toolRecycler.setVisibility(View.VISIBLE);
        // A back press first closes any of the five panels that are open; only when none is
        // visible does it ask whether to discard the changes.
        if (moduleContainer.getVisibility() == View.VISIBLE || seekBarLayout.getVisibility() == View.VISIBLE || filterLayout.getVisibility() == View.VISIBLE || functionContainer.getVisibility() == View.VISIBLE || stickerLayout.getVisibility() == View.VISIBLE) {
            this.moduleContainer.setVisibility(View.GONE);
            this.seekBarLayout.setVisibility(View.GONE);
            this.functionContainer.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.filterLayout.setVisibility(View.GONE);
        } else
            showExitDialog();
    }

    @Override
    public void onClick(final View view) {
        // Done closes the same panels as back, apart from functionContainer; with none open it
        // calls stickerView.a(true) and opens the save dialog for screenLayout with the preview
        // enabled. onResume passes false to the same method.
        if (view.getId() == R.id.imgdone) {
            editState = 0;
            editorToolAdapter.notifyDataSetChanged();
            if (toolRecycler.getVisibility() == View.GONE)
                toolRecycler.setVisibility(View.VISIBLE);
            if (moduleContainer.getVisibility() == View.VISIBLE || seekBarLayout.getVisibility() == View.VISIBLE || this.stickerLayout.getVisibility() == View.VISIBLE || this.filterLayout.getVisibility() == View.VISIBLE) {
                this.moduleContainer.setVisibility(View.GONE);
                this.seekBarLayout.setVisibility(View.GONE);
                this.stickerLayout.setVisibility(View.GONE);
                this.filterLayout.setVisibility(View.GONE);
            } else {
                stickerView.a(true);
                showSaveDialog(this.screenLayout, this, false);
            }
        }

        if (view.getId() == R.id.llsketchful) {
            this.filterLayout.setVisibility(View.GONE);
            // The sketch tool receives the current pixels through FilterManager.processedBitmap
            // and returns its result there too, read back under code 101 in onActivityResult.
            this.photoView.setDrawingCacheEnabled(true);
            FilterManager.getInstance().processedBitmap = Bitmap.createBitmap(this.photoView.getDrawingCache());
            startActivityForResult(new Intent(this, ActivitySketch.class), 101);
        }
        // Each remaining filter layout maps to a size code passed unchanged to openFilter.
        if (view.getId() == R.id.llmixture) {
            openFilter(4);
        }
        if (view.getId() == R.id.llinsta) {
            openFilter(5);
        }
        if (view.getId() == R.id.llblender) {
            openFilter(2);
        }
        if (view.getId() == R.id.llcolorful) {
            openFilter(3);
        }
        if (view.getId() == R.id.lltexture) {
            openFilter(1);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViewById, and every view must be found before
        // initViews, which reads them.
        setContentView(R.layout.activityphotoeditor);
        ButterKnife.bind(this);
        this.photoView = findViewById(R.id.img);
        this.layerText = findViewById(R.id.layer);
        this.toolRecycler = findViewById(R.id.rvEditor);
        this.moduleContainer = findViewById(R.id.flModule);
        this.functionContainer = findViewById(R.id.floutfunction);
        this.screenLayout = findViewById(R.id.Rlscreen);
        this.seekBarLayout = findViewById(R.id.llseekbar);
        this.filterLayout = findViewById(R.id.llfilter);
        this.stickerLayout = findViewById(R.id.Llsticker);
        this.blenderImage = findViewById(R.id.imgblender);
        this.frameImage = findViewById(R.id.imgframe);
        this.doneImage = findViewById(R.id.imgdone);
        this.backImage = findViewById(R.id.imgback);
        this.transparencySeekBar = findViewById(R.id.seekBartransparent);
        this.stickerColorSeekBar = findViewById(R.id.seekBarstickercolor);
        this.stickerView = findViewById(R.id.sticker_view);
        this.colorfulLayout = findViewById(R.id.llcolorful);
        this.blenderLayout = findViewById(R.id.llblender);
        this.instaLayout = findViewById(R.id.llinsta);
        this.mixtureLayout = findViewById(R.id.llmixture);
        this.sketchLayout = findViewById(R.id.llsketchful);
        this.textureLayout = findViewById(R.id.lltexture);
        this.loadingProgress = findViewById(R.id.pvLoadImage);
        // The "position" extra holds the path that the custom load branch of loadImage uses.
        this.imageUrl = getIntent().getStringExtra("position");
        // Tabs must exist before initViews builds the menu adapter from them.
        EditorAssets.initTabs();
        EditorAssets.getInstance().loadStickers(this);
        initViews();
        // The photo loads 100 ms after onCreate, from EditorAssets.imageUri, or from imageUrl when
        // EditorFlags.useCustomLoad is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadImage(EditorAssets.getInstance().imageUri);
            }
        }, 100L);
        // The on-screen back arrow follows the same panel-closing rules as the system back key.
        this.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false to the same method that the done button calls with true just before saving.
        stickerView.a(false);
        try {
            // Deletes the file in tempFile, when there is one, each time the screen returns to the
            // foreground.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Empty until onCreate reads the intent; if the extra is missing, getStringExtra leaves it
     * null.
     */
    String imageUrl = "";


    /**
     * Renders v at its current size and returns RESULT_OK with an empty intent, so the caller must
     * read the image from EditorAssets.bitmap. v must be laid out, since a zero width or height
     * makes createBitmap throw.
     */
    public void saveMemes(View v) {

        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(v.getWidth(), v
                .getHeight(), Bitmap.Config.ARGB_8888);
        EditorAssets.getInstance().bitmap = bitmap;
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);

        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Makes the panel visible before starting the bottom_up animation, so the animation runs on a
     * view that is shown.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_up));
    }

    /**
     * Only drawableType 3 is handled: position 0 hides the frame overlay and any higher position
     * shows a new drawable from borders[position], so borders[0] is never displayed.
     */
    @Override
    public void onItemSelected(int position, int drawableType) {
        if (drawableType == 3) {
            if (position > 0) {
                this.frameImage.setVisibility(View.VISIBLE);
                this.frameImage.setImageDrawable(AssetLoader.getInstance().borders[position].getConstantState().newDrawable());
                return;
            }
            this.frameImage.setVisibility(View.GONE);
        }
    }

    /**
     * style selects one of three effects; any other string changes nothing. letterspace passes
     * value / 100 (50 gives 0.5) and textsize passes value unchanged, and both leave image
     * stickers alone.
     */
    public void applyTextStyle(float value, String style) {
        if (style.equals("letterspace")) {
            try {
                if (stickerView.getCurrentSticker() != null) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
                        currentSticker.c(value / 100.0f);
                        currentSticker.q();
                        stickerView.invalidate();
                    }
                } else
                    showSelectToast();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (style.equals("textsize")) {
            try {
                if (stickerView.getCurrentSticker() != null) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
                        currentSticker.a(value);
                        currentSticker.q();
                        stickerView.invalidate();
                    }

                } else
                    showSelectToast();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (style.equals("border")) {
            try {
                if (stickerView.getCurrentSticker() != null) {
                    // Border sets borderWidth to value / 10 (15 gives 1.5) and sends textColor
                    // with it; the cast has no type check, so with an image sticker selected it
                    // throws into the catch.
                    this.borderWidth = value / 10.0f;
                    TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
                    currentSticker.a(this.textColor);
                    currentSticker.b(this.borderWidth);
                    currentSticker.q();
                    stickerView.invalidate();
                } else
                    showSelectToast();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the placeholder sticker that onItemClick checks for, centered at size 20, and adds
     * it to the view before its background is set. The background is a rectangle with alpha 0,
     * sized from e() and c() after q() has run; the text editor then opens with empty text.
     */
    public void addTextSticker() {
        TextSticker textSticker = new TextSticker(this);
        textSticker.a("YOUR TEXT HERE !");
        textSticker.a(Color.WHITE, Color.BLUE);
        textSticker.a(Layout.Alignment.ALIGN_CENTER);
        textSticker.a(20.0f);
        textSticker.q();
        stickerView.a(textSticker);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        gradientDrawable.setSize(textSticker.e(), textSticker.c());
        textSticker.a(gradientDrawable, Color.parseColor("#00000000"));
        stickerView.invalidate();
        showTextFragment("");
    }

    /**
     * Leaves stickerLayout and functionContainer as they are; onBackPressed is the method that
     * closes those.
     */
    void hideToolPanels() {
        filterLayout.setVisibility(View.GONE);
        moduleContainer.setVisibility(View.GONE);
        seekBarLayout.setVisibility(View.GONE);
    }

    /**
     * Gives screenLayout the photo view's size so that the area rendered on save matches the
     * photo; note the argument order, height first. The new params take effect on the layout pass
     * requested here.
     */
    public void resizeCanvas(int height, int width) {
        Log.e("Fram", "Image " + width + " " + height);
        screenLayout.requestLayout();
        screenLayout.getLayoutParams().width = width;
        screenLayout.getLayoutParams().height = height;
        Log.e("Fram", "Eith " + photoView.getWidth() + " " + photoView.getHeight());
        Log.e("RlScr", "Eith " + screenLayout.getMeasuredWidth() + " " + screenLayout.getMeasuredHeight());
    }

    @Override
    public void onFontSelected(int position) {
        setFont(position);
    }

    AlertDialog exitDialog;

    /**
     * A new dialog is built on each call; yes dismisses it and finishes the activity, dropping the
     * edits, and no only dismisses. Touching outside the dialog does not cancel it.
     */
    void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.exitdialog, null);
        TextView txt = dialogView.findViewById(R.id.txt);
        TextView no = dialogView.findViewById(R.id.no);
        TextView yes = dialogView.findViewById(R.id.yes);
        txt.setText("Discard this Change ?");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        builder.setView(dialogView);
        exitDialog = builder.create();
        this.exitDialog.setCanceledOnTouchOutside(false);
        try {
            // A transparent window background lets only the inflated layout's own drawing show.
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setOpacity(int alpha) {
        // With editMode empty, only an image sticker receives the raw alpha through a(int); text
        // stickers and no selection are ignored.
        if (this.editMode.equals("")) {
            if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof DrawableSticker)) {
                ((DrawableSticker) this.stickerView.getCurrentSticker()).a(alpha);
                this.stickerView.invalidate();
                return;
            }
            return;
        }
        // In layer mode the value is turned into a 0 to 1 view alpha: 128 gives about 0.50 and 255
        // gives 1.0.
        this.layerText.setAlpha(alpha / 255.0f);
    }

    /**
     * colorTarget picks the branch, and any value outside the four names does nothing; each branch
     * acts only on a text sticker, and no current sticker shows the select prompt.
     */
    public void applyStickerColor(int color, String colorTarget) {
        try {
            if (stickerView.getCurrentSticker() != null) {
                if (colorTarget.equals("T_color")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
                        // The text color passes the same color as both arguments of a(int, int).
                        currentSticker.a(color, color);
                        currentSticker.q();
                        stickerView.invalidate();
                    }

                } else if (colorTarget.equals("T_bgcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
                        // Each call builds a new rectangle in the color, sized from the sticker's
                        // e() and c(), rather than recoloring the old background.
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setColor(color);
                        gradientDrawable.setSize(currentSticker.e(), currentSticker.c());
                        currentSticker.a(gradientDrawable, color);
                        stickerView.invalidate();
                    }

                } else if (colorTarget.equals("T_shadowcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
                        // The shadow uses radius 3 and offset 2, 2 unless those public fields were
                        // changed.
                        currentSticker.a(shadowRadius, shadowDx, this.shadowDy, color);
                        currentSticker.q();
                        stickerView.invalidate();
                    }

                } else if (colorTarget.equals("T_bcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
                        // Border color is applied together with the stored borderWidth, 1.5 until
                        // a border style change sets another value.
                        currentSticker.a(color);
                        currentSticker.b(this.borderWidth);
                        currentSticker.q();
                        stickerView.invalidate();
                    }

                }

            } else {
                showSelectToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales by the ratio of target to source size: 720x1280 to 1080x1920 is 1.5 on both axes. The
     * input is recycled, so callers must use only the returned bitmap; filter false samples
     * without smoothing.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale(newWidth / width, newHeight / height);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
        bitmap.recycle();
        return resizedBitmap;
    }

    public void showSaveDialog(View view, Activity activity, boolean skipPreview) {
        // Data binding inflates the dialog layout, and the binding fields give the views used
        // below.
        DialogSaveMemesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_save_memes, null, false);
        saveDialog = new Dialog(activity, R.style.MemesDialog);
        saveDialog.setCancelable(true);
        saveDialog.setContentView(binding.getRoot());
        saveDialog.show();
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDialog.dismiss();
            }
        });
        // The drawing cache stays enabled while the dialog is open and is switched off by the save
        // button.
        view.setDrawingCacheEnabled(true);
        // At open only the remembered size is drawn in the dark color; the other two keep the
        // layout's initial look until an option is tapped.
        if (selectedSaveSize == 0) {
            binding.imgDefault.setImageResource(R.drawable.ic_save_default);
            binding.txtDefaultSize.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            binding.txtDefaultLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        } else if (selectedSaveSize == 1) {
            binding.imgOneHalf.setImageResource(R.drawable.ic_save_1o5x);
            binding.txtOneHalfSize.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            binding.txtOneHalfLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        } else if (selectedSaveSize == 2) {
            binding.imgDouble.setImageResource(R.drawable.ic_save_2x);
            binding.txtDoubleSize.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            binding.txtDoubleLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        }
        // Labels come from the view's current size: 720x1280 reads 720x1280, 1080x1920 and
        // 1440x2560. The 1.5x values are truncated to int, so a 721-wide view shows 1081.
        binding.txtDefaultSize.setText(view.getWidth() + "x" + view.getHeight());
        binding.txtOneHalfSize.setText(((int) (view.getWidth() * 1.5d)) + "x" + ((int) (view.getHeight() * 1.5d)));
        binding.txtDoubleSize.setText((view.getWidth() * 2) + "x" + (view.getHeight() * 2));
        // The dialog is dismissed before saving, and the save uses the selectedSaveSize in force
        // at the moment of the tap.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                saveDialog.dismiss();
                saveView(view, false, activity, skipPreview);
                view.setDrawingCacheEnabled(false);
            }
        });

        // Each option stores its index, draws itself in the dark color and greys the other two, so
        // one choice is shown as selected at a time.
        binding.llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSaveSize = 0;
                binding.imgDefault.setImageResource(R.drawable.ic_save_default);
                binding.txtDefaultSize.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
                binding.txtDefaultLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
                binding.imgOneHalf.setImageResource(R.drawable.ic_save_1o5x_gray);
                binding.txtOneHalfSize.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                binding.txtOneHalfLabel.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                binding.imgDouble.setImageResource(R.drawable.ic_save_2x_gray);
                binding.txtDoubleSize.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                binding.txtDoubleLabel.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            }
        });
        binding.llOneHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSaveSize = 1;
                binding.imgOneHalf.setImageResource(R.drawable.ic_save_1o5x);
                binding.txtOneHalfSize.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
                binding.txtOneHalfLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
                binding.imgDefault.setImageResource(R.drawable.ic_save_default_gray);
                binding.txtDefaultSize.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                binding.txtDefaultLabel.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                binding.imgDouble.setImageResource(R.drawable.ic_save_2x_gray);
                binding.txtDoubleSize.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                binding.txtDoubleLabel.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            }
        });
        binding.llDouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSaveSize = 2;
                binding.imgDouble.setImageResource(R.drawable.ic_save_2x);
                binding.txtDoubleSize.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
                binding.txtDoubleLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
                binding.imgDefault.setImageResource(R.drawable.ic_save_default_gray);
                binding.txtDefaultSize.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                binding.txtDefaultLabel.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                binding.imgOneHalf.setImageResource(R.drawable.ic_save_1o5x_gray);
                binding.txtOneHalfSize.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                binding.txtOneHalfLabel.setTextColor(ContextCompat.getColor(activity, R.color.grey));
            }
        });
    }

    /**
     * Every branch first draws the view at its on-screen size; the larger sizes are scaled up from
     * that bitmap, so they hold more pixels but no added detail. A selectedSaveSize outside 0 to 2
     * saves nothing.
     */
    public void saveView(View view, boolean direct, Activity activity, boolean skipPreview) {
        if (selectedSaveSize == 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            saveBitmapToFile(bitmap, activity, skipPreview);
        } else if (selectedSaveSize == 1) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            bitmap = scaleBitmap(bitmap, view.getWidth() * 1.5f, view.getHeight() * 1.5f);
            saveBitmapToFile(bitmap, activity, skipPreview);
        } else if (selectedSaveSize == 2) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            saveBitmapToFile(scaleBitmap(bitmap, view.getWidth() * 2, view.getHeight() * 2), activity, skipPreview);
        }
    }

    // Load Original image
    public void loadImage(Uri uri) {
        // The flag selects the source: imageUrl from the intent with a listener that resizes the
        // canvas, or the shared Uri with no caching.
        if (EditorFlags.useCustomLoad) {
            try {
                Glide.with(this).load(imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                photoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        // The listener removes itself on its first call, so the
                                        // resize runs once for each load.
                                        photoView.getViewTreeObserver().removeOnPreDrawListener(this);
                                        resizeCanvas(photoView.getHeight(), photoView.getWidth());
                                        return true;
                                    }
                                });
                                photoView.invalidate();
                                loadingProgress.setVisibility(View.GONE);
                            }
                        }, 100);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(photoView);
            } catch (Exception ignored) {
            }

        } else {
            // Skipping the disk and memory caches makes Glide read the Uri again, so a file
            // changed at the same Uri is not shown from a cache.
            Glide
                    .with(this)
                    .load(uri)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(photoView);
        }

    }

    // set bitmap to image view
    public void setImage(Bitmap bitmap) {
        // Both branches set the bitmap the same way; the delayed pre-draw step then resizes
        // screenLayout to the photo's new size, as loadImage does.
        try {
            if (EditorFlags.useCustomLoad) {
                photoView.setImageBitmap(bitmap);

            } else {
                photoView.setImageBitmap(bitmap);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    photoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            photoView.getViewTreeObserver().removeOnPreDrawListener(this);
                            resizeCanvas(photoView.getHeight(), photoView.getWidth());
                            return true;
                        }
                    });
                    photoView.invalidate();
                }

            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a JPEG, asks the media scanner to index the file, stores it in
     * EditorAssets, and once the ad is dismissed opens the preview unless skipPreview is set.
     */
    private void saveBitmapToFile(final Bitmap bitmap, final Activity activity, final boolean skipPreview) {
        // The folder sits under a fixed primary storage root, named after the app, with a
        // subfolder of the app name followed by Story.
        File path = new File("/storage/emulated/0/" + activity.getString(R.string.app_name) + "/" + activity.getString(R.string.app_name) + "Story");

        //Create folder if it does not exist
        path.mkdirs();

        // The name carries a timestamp to the second, so two saves within the same second share a
        // name and the earlier file is deleted first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        final String fileName = "photo" + timeStamp + ".jpg";
        final File file = new File(path, fileName);

        // if file exist, deleting that file first
        if (file.exists()) file.delete();

        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG has no alpha channel, so transparent pixels from the ARGB_8888 render are
            // flattened; quality is set to the maximum of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // A failed write shows a toast and returns before the scan, the EditorAssets update
            // and the preview.
            e.printStackTrace();
            Toast.makeText(activity, "Photo not saved", Toast.LENGTH_SHORT).show();
            return;
        }

        // Update Gallery
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat onward the scan request names this single file; older versions broadcast
            // ACTION_MEDIA_MOUNTED with the file Uri instead.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file)));
        }

        // Other screens read the saved file from EditorAssets.
        EditorAssets.getInstance().file = file;

        AdCloser.getInstance().closeAd(activity, new AdCloser.DismissCallback() {
            @Override
            public void onDismissed() {
                // launch preview screen
                if (!skipPreview) {
                    // The preview receives the absolute path and direct set to false, and the
                    // activity passed in is finished after the preview starts.
                    Intent photoPreview = new Intent(activity, ActivityImagepreview.class);
                    photoPreview.putExtra("path", file.getAbsolutePath());
                    photoPreview.putExtra("direct", false);
                    activity.startActivity(photoPreview);
                    activity.finish();
                }
            }

        });
    }

    /**
     * Deleted in onResume whenever it points to an existing file.
     */
    File tempFile;

}
