/*
 * Hosts a GL image view that previews a bitmap under a filter config and returns the rendered
 * result. launch stores the bitmap in a static field, turns it gray for type 4, records the filter
 * type and starts this activity for a result. onCreate registers an image loader with the native
 * library, loads the thumbnails for that type, builds the views and filter dialog, then wires the
 * listeners. Choosing in the dialog sets a new config on the view; confirm writes the rendered
 * bitmap into FilterManager's processedBitmap and finishes with RESULT_OK.
 */
package com.zaldevan.sketcheffect.Sketch.colorfilter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import sketchlib.filter.ui.R;
import sketchlib.filter.ui.dialog.FilterDialog;
import sketchlib.filter.ui.loader.ImageLoadCallback;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

public class FilterImageActivity extends AppCompatActivity {

    /**
     * Static because launch sets it before the activity exists; the surface callback reads it once
     * the GL surface is ready.
     */
    private static Bitmap pendingBitmap;
    private ImageGLSurfaceView glView;
    private ImageView cancelButton, confirmButton, filterButton;
    private FilterDialog filterDialog;
    /**
     * Set by launch and read in onCreate; it keeps its last value for later launches.
     */
    static int filterType = 1;

    /**
     * Must run after initViews, since every listener here uses the views and dialog that initViews
     * assigns.
     */
    private void setupListeners() {
        glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                // The bitmap is handed over only once the GL surface exists, so this waits for the
                // callback.
                glView.setImageBitmap(pendingBitmap);
                glView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
            }
        });
        // post runs the call on the main thread once the view is attached.
        glView.post(new Runnable() {
            @Override
            public void run() {
                glView.setFilterWithConfig("");

            }
        });

        filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(final int id, final int stringId, final String configString) {
                glView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The id is appended straight after configString with no separator, e.g.
                        // "a " with stringId 5 gives "a 5".
                        glView.setFilterWithConfig(configString + String.valueOf(stringId));
                    }
                });
            }
        });

        filterDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });


        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    filterDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rendered bitmap arrives later in this callback, so the result is set and the
                // activity finishes only there.
                glView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    @Override
                    public void get(Bitmap bmp) {
                        FilterManager.getInstance().processedBitmap = bmp;
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                });
            }
        });
    }

    private void initViews() {
        glView = findViewById(R.id.gl_surface_view);
        cancelButton = findViewById(R.id.img_cancel);
        confirmButton = findViewById(R.id.img_confirm);
        filterButton = findViewById(R.id.img_filter);
        filterDialog = new FilterDialog(this, filterType);
        // Opens the dialog automatically 500 ms after creation; the catch keeps a show on an
        // activity that is already gone from crashing the app.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            filterDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                500);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_image);

        // Registered before any listener sets a filter config.
        CGENativeLibrary.setLoadImageCallback(new ImageLoadCallback(this), null);
        FilterManager.getInstance().loadFilterDrawables(this, filterType);
        initViews();
        // initViews must come first, because setupListeners dereferences the fields it assigns.
        setupListeners();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a screen recreated after a rotation shows the same bitmap
        if (isFinishing() && pendingBitmap != null) {
            pendingBitmap.recycle();
            pendingBitmap = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the GL view pauses and resumes with the activity.
        glView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        glView.onResume();
    }

    /**
     * Hands bmp over through the static field rather than the Intent and uses request code 101, so
     * the caller's onActivityResult sees 101, with RESULT_OK after a confirm.
     */
    public static void launch(final Activity activity, Bitmap bmp, final int type) {

        pendingBitmap = bmp;
        // type 4 draws the bitmap onto itself in grayscale
        if (type == 4) {
            // The caller's bitmap is changed in place, so it must be mutable; a Canvas cannot be
            // built on an immutable bitmap. Type 4 is the type that loadFilterDrawables maps to
            // sketch_ assets.
            Canvas c = new Canvas(pendingBitmap);
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            c.drawBitmap(pendingBitmap, 0, 0, paint);
        }
        filterType = type;
        final Intent i = new Intent(activity, FilterImageActivity.class);
        activity.startActivityForResult(i, 101);
    }
}
