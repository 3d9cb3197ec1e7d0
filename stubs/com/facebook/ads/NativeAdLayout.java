/*
 * Stand-in for com.facebook.ads.NativeAdLayout of the Facebook Audience Network SDK, an ad service that is not
 * rebuilt here: a plain stand-in, written from this project's callers only, that lets the code run.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame that holds a rendered native ad. */
public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
