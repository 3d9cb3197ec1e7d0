/*
 * Stand-in for com.facebook.ads.NativeBannerAdView of the Facebook Audience Network SDK, an ad service that is not
 * rebuilt here: a plain stand-in, written from this project's callers only, that lets the code run.
 */
package com.facebook.ads;

/** Native banner ads; only their size type is named by the code. */
public class NativeBannerAdView {
    private NativeBannerAdView() {
    }

    /** The height of a native banner ad. */
    public enum Type {
        HEIGHT_100
    }
}
