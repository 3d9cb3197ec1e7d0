package com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvebex.gallerysmsasung.R;

/**
 * Shows the photo that the editor saved; its file path comes in the intent extra "path".
 */
public class ActivityImagepreview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepreview);

        ImageView imgOutput = findViewById(R.id.Imgoutput);
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            imgOutput.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
