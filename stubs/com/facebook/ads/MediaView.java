/*
 * Stand-in for com.facebook.ads.MediaView of the Facebook Audience Network SDK, an ad service that is not
 * rebuilt here: a plain stand-in, written from this project's callers only, that lets the code run.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Where a native ad's image or video is shown (the stand-in shows nothing). */
public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
