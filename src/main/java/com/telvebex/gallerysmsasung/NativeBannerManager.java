/*
 * Keeps one shared instance, created lazily by getInstance, through which callers reach banner
 * load and show methods that take a container view and the hosting activity.
 */
package com.telvebex.gallerysmsasung;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAdView;

public class NativeBannerManager {
    private static NativeBannerManager instance;

    public NativeBannerManager() {
        NativeBannerAdView.Type bannerType = NativeBannerAdView.Type.HEIGHT_100;
    }

    public static NativeBannerManager getInstance() {
        if (instance == null) {
            instance = new NativeBannerManager();
        }
        return instance;
    }

    public void loadBanner(ViewGroup viewGroup, Activity activity) {
    }

    public void showBanner(ViewGroup viewGroup, Activity activity) {
    }
}
