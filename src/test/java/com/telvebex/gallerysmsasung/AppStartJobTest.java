/*
 * Starts a plain activity under Robolectric. Then checks that the resulting application is the app
 * class and a multidex application, and is the very object held in the context field of each of
 * the two classes.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launching an activity starts the manifest's App, which runs its two start-up calls. */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobTest {
    @Test
    public void launchingAnActivityStartsAppAndItsTwoInitialisers() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertTrue(app instanceof MultiDexApplication);
        // assertSame requires the same instance, not merely an equal one.
        assertSame(app, c.f.a.o.e_2.context);
        assertSame(app, c.d.a.b.a.c_2.context);
    }
}
