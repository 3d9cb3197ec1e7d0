/*
 * Fills the static DataStore.moreApps list with two apps, one with a store link and one with an
 * empty link, and shows them through MoreAppsAdapter. A tap on a row's cvMain card must start
 * ACTION_VIEW for that app's link, and must start nothing when the link is empty. Once Robolectric
 * checks that activities resolve, the same tap must fall back to a chooser that wraps the view
 * intent. The @After step clears the list so these rows do not reach other tests.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.gallerysmsasung.editor.DataStore;
import com.telvebex.gallerysmsasung.editor.adapters.MoreAppsAdapter;
import com.telvebex.gallerysmsasung.editor.model.MoreApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The apps list shows name and icon; a tap views the app's link, an empty link starts nothing. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsAdapterJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearApps() {
        // moreApps is static and lives for the whole JVM, so without this the next test run in the
        // same process would start with these two apps already in the list.
        DataStore.moreApps.clear();
    }

    @Test
    public void rowsShowTheAppAndATapViewsItsLink() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String icon = Uri.fromFile(EditorHarness.writePhoto(folder.newFile("icon.png"), 30, 30, Color.YELLOW)).toString();
        // Row 0 gets a link and row 1 an empty string, the case where a tap must start no
        // activity.
        String[] links = {"market://details?id=com.example.one", ""};
        for (int i = 0; i < links.length; i++) {
            MoreApp app = new MoreApp();
            app.setName("App " + i);
            app.setIcon(icon);
            app.setLink(links[i]);
            DataStore.moreApps.add(app);
        }
        RecyclerView list = EditorHarness.showList(activity, new MoreAppsAdapter(activity, DataStore.moreApps));

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("App 0", ((TextView) first.itemView.findViewById(R.id.tvName)).getText().toString());
        ImageView iconView = first.itemView.findViewById(R.id.ivSingerName);
        // The icon loads asynchronously; waiting for yellow confirms the adapter put the app's
        // icon into ivSingerName.
        EditorHarness.waitFor(() -> EditorHarness.shownColor(iconView) == Color.YELLOW);
        first.itemView.findViewById(R.id.cvMain).performClick();
        // getNextStartedActivity removes the intent it returns, so the null check after the second
        // tap only sees what that tap started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(links[0]), started.getData());

        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("App 1", ((TextView) second.itemView.findViewById(R.id.tvName)).getText().toString());
        second.itemView.findViewById(R.id.cvMain).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // on a phone with no app for the link, the tap falls back to the system's chooser
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves. Only ACTION_CHOOSER is registered here, so the view intent for the
        // link fails and the adapter's fallback path runs.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        first.itemView.findViewById(R.id.cvMain).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // The chooser carries the original view intent in EXTRA_INTENT, still pointing at the
        // first app's link.
        assertEquals(Uri.parse(links[0]), ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }
}
