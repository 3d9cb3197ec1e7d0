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

    /**
     * Runs the callback at most once, and only while the activity is not finishing. A null
     * callback is ignored.
     */
    public void closeAd(Activity activity, DismissCallback callback) {
        DismissCallback[] actionCallback = {callback};
        if (!activity.isFinishing() && actionCallback[0] != null) {
            actionCallback[0].onDismissed();
            actionCallback[0] = null;
        }

    }

    public interface DismissCallback {
        void onDismissed();
    }
}
