/*
 * Loads one native ad from the Facebook Audience Network SDK, builds its view from layouts and
 * hands the finished view to a caller's callback. loadAd stores the callback and picks the source,
 * requestAd creates the NativeAd and starts loading, and the SDK listener calls renderAd once the
 * ad arrives. The callback and the current ad live in fields of the shared instance, so a new
 * loadAd replaces both and a load finishing for an older ad is not rendered.
 */
package com.telvebex.gallerysmsasung.adsassets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.telvebex.gallerysmsasung.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {

    // ====== BASIC COMPONENTS ======
    private NativeAdCallback listener;
    /**
     * Lazily created on the first getInstance call and returned to every caller afterward.
     */
    private static NativeAdLoader instance;
    /**
     * The ad most recently requested; onAdLoaded compares the loaded ad against it to ignore stale
     * loads.
     */
    private NativeAd nativeAd;
    private LinearLayout adContainer;

    // ====== SINGLETON ======
    public static NativeAdLoader getInstance() {
        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }

    // ====== LISTENER INTERFACE ======
    public interface NativeAdCallback {
        /**
         * Receives the NativeAdLayout root, not the inner container; it was inflated with no
         * parent, so the caller can add it to one.
         */
        void onAdReady(View renderedAdView);

        void onAdFailed(String error);
    }

    // ====== ENTRY POINT ======
    public void loadAd(Activity activity, int adSource, String adId, NativeAdCallback listener) {
        // Stored before the switch so both the failure branch and the later asynchronous SDK
        // callbacks report to this listener.
        this.listener = listener;

        switch (adSource) {
            case 1:
                requestAd(activity, adId);
                break;

            // Any source other than 1 fails at once with an empty message and no request is made.
            default:
                if (listener != null) listener.onAdFailed("");
                break;
        }
    }

    // ====== FACEBOOK NATIVE AD ======
    private void requestAd(final Activity activity, final String placementId) {
        nativeAd = new NativeAd(activity, placementId);

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // An ad that is no longer the current one is not rendered.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                renderAd(nativeAd, activity);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Errors go to whichever listener is stored at the moment they arrive.
                if (listener != null) listener.onAdFailed(error.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });

        nativeAd.loadAd();
    }

    // ====== RENDER AD ======
    private void renderAd(NativeAd nativeAd, Activity activity) {
        // Clears any views the ad was registered to before it is registered with the new layout
        // below.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflated with no parent so the caller can attach the returned root anywhere; the
        // container is then inflated against it for layout params and added as its child.
        NativeAdLayout nativeAdLayout =
                (NativeAdLayout) inflater.inflate(R.layout.native_new_ads, null, false);

        adContainer =
                (LinearLayout) inflater.inflate(R.layout.native_ad_container, nativeAdLayout, false);
        nativeAdLayout.addView(adContainer);


        LinearLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =
                new AdOptionsView(activity, nativeAd, nativeAdLayout);
        // Anything the layout placed in this slot is removed so the AdOptionsView becomes its only
        // child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register for interaction
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are passed as clickable views.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
        );

        // Called last, after the views are filled and registered with the SDK.
        if (listener != null) listener.onAdReady(nativeAdLayout);
    }


}
