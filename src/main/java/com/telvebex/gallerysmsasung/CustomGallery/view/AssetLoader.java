/*
 * Lazily creates one shared loader that lists the file names in the "fonts" asset folder and
 * decodes each file under "border" into a Drawable. Both results are kept in public fields for
 * reuse, and the loader can dismiss its dialog field if that dialog is showing.
 */
package com.telvebex.gallerysmsasung.CustomGallery.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.io.InputStream;

public class AssetLoader {
    private static AssetLoader instance;
    public String[] fonts;
    public Drawable[] borders;
    AlertDialog dialog;
    /**
     * The check and the assignment are not synchronized, so only calls from one thread are sure to
     * get a single instance.
     */
    public static AssetLoader getInstance(){
        if(instance==null){
            instance = new AssetLoader();
        }
        return instance;
    }

    public String[] loadFonts(Activity activity){
        try {
            // On an IOException the field keeps its earlier value, which is null on the first
            // call, and that value is returned.
            fonts=activity.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fonts;
    }
    public Drawable[] loadBorders(Activity activity){
        try {
            String[] names = activity.getAssets().list("border");
            // If a later open fails, the loop stops and the remaining slots stay null. If the
            // listing itself fails, the earlier array is returned unchanged.
            borders = new Drawable[names.length];
            for(int i=0;i<names.length;i++){
                InputStream in = activity.getAssets().open("border/"+names[i]);
                Drawable d = Drawable.createFromStream(in, null);
                in.close();
                borders[i]=d;
            }

        } catch (IOException e) {
        }
        return borders;
    }


    public void release(Activity activity){

    }

    public void dismissDialog(){
        try{
            if(dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
