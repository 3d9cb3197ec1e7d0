/*
 * Stand-in for com.facebook.ads.AdOptionsView of the Facebook Audience Network SDK, an ad service that is not
 * rebuilt here: a plain stand-in, written from this project's callers only, that lets the code run.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The "ad choices" mark of a native ad (the stand-in shows nothing). */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
