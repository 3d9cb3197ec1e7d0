/*
 * Gives one lazily created shared instance whose closeAd reports a dismissal at once: it calls the
 * callback's onDismissed when the activity is not finishing and the callback is non-null, and
 * otherwise does nothing.
 */
package com.telvebex.gallerysmsasung.adsassets;

import android.app.Activity;

import java.util.ArrayList;

public class AdCloser {

    private static AdCloser instance;
    // ====== BASIC COMPONENTS ======
    private ArrayList<DismissCallback> pendingCallbacks = new ArrayList<>();

    public static AdCloser getInstance() {
        if (instance == null) {
            instance = new AdCloser();
        }
        return instance;
    }

    public void closeAd(Activity activity, DismissCallback callback) {
        if (!activity.isFinishing() && callback != null) {
            callback.onDismissed();
        }

    }

    public interface DismissCallback {
        void onDismissed();
    }
}
