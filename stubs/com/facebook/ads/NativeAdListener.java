/*
 * Stand-in for com.facebook.ads.NativeAdListener of the Facebook Audience Network SDK, an ad service that is not
 * rebuilt here: a plain stand-in, written from this project's callers only, that lets the code run.
 */
package com.facebook.ads;

/** Told how a native ad's load and use go. */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
