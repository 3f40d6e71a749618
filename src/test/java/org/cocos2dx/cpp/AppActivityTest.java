/*
 * Starts the app the way the launcher would: it reads the launch intent from the manifest, builds
 * that activity through its full lifecycle with Robolectric, and checks that it is AppActivity,
 * resumed, and holding an interstitial framework that has loaded nothing yet.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the manifest's launcher entry, brought up as the system would. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launcherEntryStartsAppActivityWithItsAds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null here, and an exception on the next line, if the manifest declares no launcher
        // activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertSame(AppActivity.class, activity.getClass());
        assertTrue(activity.isResumed());
        assertNotNull(AppActivity.maxLaunchAds);
        assertTrue(AppActivity.maxLaunchAds.IsInterstitialFailedToLoad());
    }
}
