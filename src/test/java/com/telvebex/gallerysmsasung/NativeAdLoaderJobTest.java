/*
 * Exercises the NativeAdLoader and AdCloser singletons with a callback that records rendered views
 * in ready and error strings in failed. Source 1 must render a NativeAdLayout whose first child
 * holds the ad's texts, a visible call to action and one AdOptionsView. Source 2 must fail at once
 * with an empty error and render nothing. Two loads in quick succession must leave only the newer
 * ad rendered. AdCloser must run its action for a live activity and skip it once the activity is
 * finishing.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.telvebex.gallerysmsasung.adsassets.AdCloser;
import com.telvebex.gallerysmsasung.adsassets.NativeAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The loader renders the native ad into its layouts and hands it on; AdCloser runs its callback once. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderJobTest {
    /**
     * JUnit builds a new instance for each test method, so ready and failed start empty in every
     * test even though the loader is a singleton.
     */
    private final List<View> ready = new ArrayList<>();
    private final List<String> failed = new ArrayList<>();
    private final NativeAdLoader.NativeAdCallback callback = new NativeAdLoader.NativeAdCallback() {
        @Override
        public void onAdReady(View renderedAdView) {
            ready.add(renderedAdView);
        }

        @Override
        public void onAdFailed(String error) {
            failed.add(error);
        }
    };

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sourceOneRendersTheAdAndOtherSourcesFail() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Source 1 is the kind that renders; the idle lets the posted load and render run before
        // the callback lists are read.
        NativeAdLoader.getInstance().loadAd(activity, 1, "placement-7", callback);
        EditorHarness.idle(100);

        assertEquals(1, ready.size());
        NativeAdLayout layout = (NativeAdLayout) ready.get(0);
        View container = layout.getChildAt(0);
        // A NativeAd built for the same placement gives the reference value for each text the
        // rendered views must show.
        NativeAd ad = new NativeAd(activity, "placement-7");
        assertEquals(ad.getAdvertiserName(), text(container, R.id.native_ad_title));
        assertEquals(ad.getAdBodyText(), text(container, R.id.native_ad_body));
        assertEquals(ad.getAdSocialContext(), text(container, R.id.native_ad_social_context));
        assertEquals(ad.getSponsoredTranslation(), text(container, R.id.native_ad_sponsored_label));
        assertEquals(ad.getAdCallToAction(), text(container, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
        ViewGroup choices = container.findViewById(R.id.ad_choices_container);
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        // In a caller's screen, the choices mark leaves the title and the call to action their room.
        activity.setContentView(layout);
        EditorHarness.idle(100);
        for (int id : new int[]{R.id.native_ad_title, R.id.native_ad_call_to_action}) {
            View view = container.findViewById(id);
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        }

        // Source 2 reports failure synchronously: failed holds the empty message before any idle,
        // and the idle after it adds nothing to ready.
        NativeAdLoader.getInstance().loadAd(activity, 2, "placement-7", callback);
        assertEquals(List.of(""), failed);
        EditorHarness.idle(100);
        assertEquals(1, ready.size());
    }

    @Test
    public void aSecondLoadBeforeTheFirstAdArrivesRendersOnlyTheNewestAd() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NativeAdLoader.getInstance().loadAd(activity, 1, "placement-8", callback);
        NativeAdLoader.getInstance().loadAd(activity, 1, "placement-9", callback);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Main-looper tasks are run one at a time, at most 100. The cap keeps a loop that keeps
        // posting work from hanging the test, and the isIdle assertion then fails instead.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }

        assertTrue(looper.isIdle());
        assertEquals(1, ready.size());
        // The one rendered view must carry placement-9's social text, so the first load's ad was
        // the one dropped.
        String social = new NativeAd(activity, "placement-9").getAdSocialContext();
        assertEquals(social, text(ready.get(0), R.id.native_ad_social_context));
    }

    @Test
    public void adCloserRunsTheCallbackOnceAndNotWhileFinishing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] runs = {0};
        // A one-cell array is used as the counter because a lambda can only capture effectively
        // final locals.
        AdCloser.getInstance().closeAd(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);

        // After finish the activity reports finishing, and closeAd must skip the callback, so the
        // count stays at 1.
        activity.finish();
        AdCloser.getInstance().closeAd(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
    }
}
