/*
 * Drives the MAXLaunchAds of a freshly set-up AppActivity as the native game would, through load,
 * show, click and close, and through failures. What reaches the game is read back from the log
 * lines of the NativeAdListener shadow, and audio focus from Robolectric's AudioManager shadow.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import sonar.systems.frameworks.MAX.MAXLaunchAds;

/** The native game's interstitial calls, on the MAXLaunchAds of the running AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private AppActivity activity;
    private MAXLaunchAds ads;
    private ShadowAudioManager audio;
    /**
     * How many NativeAdListener log lines earlier calls have already returned; JUnit makes a new
     * instance for each test, so it starts at zero.
     */
    private int seen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ads = AppActivity.maxLaunchAds;
        audio = shadowOf(activity.getSystemService(AudioManager.class));
    }

    /** Runs the main looper, then gives the calls that reached the game since the last look. */
    private List<String> newNativeCalls() {
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NativeAdListener");
        List<String> calls = logs.subList(seen, logs.size()).stream().map(item -> item.msg).collect(Collectors.toList());
        seen = logs.size();
        return calls;
    }

    @Test
    public void loadsShowsAndClosesAnInterstitial() {
        assertTrue(ads.IsInterstitialFailedToLoad());
        ads.InitInterstitial("unit-A");
        ads.LoadInterstitial();
        // A second load while the first is pending or ready must not reach the game twice: only
        // one loaded call is expected.
        ads.LoadInterstitial();
        assertEquals(List.of("onInterstitialLoaded[unit-A, Stand-in]"), newNativeCalls());
        assertTrue(ads.IsInterstitialLoaded());

        ads.ShowInterstitial("level_end");
        // The impression carries the placement given to ShowInterstitial and a revenue of 0.0,
        // which is what MaxAd reports.
        assertEquals(List.of("onInterstitialOpening[unit-A, Stand-in]", "onAdImpression[0, Stand-in, unit-A, , level_end, 1, 0.0]"), newNativeCalls());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
        // Focus is held, not given back, while the ad stays on screen.
        assertNull(audio.getLastAbandonedAudioFocusListener());

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(List.of("onInterstitialLeavingApplication[unit-A, Stand-in]", "onAdClicked[0, Stand-in, unit-A, , level_end, 1]"), newNativeCalls());
        dialog.dismiss();
        assertEquals(List.of("onInterstitialClosed[unit-A, Stand-in]"), newNativeCalls());
        // Closing gives back focus with the same listener that requested it.
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
        assertFalse(ads.IsInterstitialLoaded());

        ads.LoadInterstitial();
        assertEquals(List.of("onInterstitialLoaded[unit-A, Stand-in]"), newNativeCalls());
        ads.ShowInterstitial("level_end");
        assertEquals("onInterstitialOpening[unit-A, Stand-in]", newNativeCalls().get(0));
    }

    @Test
    public void failuresStillReachTheGame() {
        // Shown before any InitInterstitial, the game still gets a close, with an empty unit id
        // and network.
        ads.ShowInterstitial("level_end");
        assertEquals(List.of("onInterstitialClosed[, ]"), newNativeCalls());

        ads.InitInterstitial("");
        ads.LoadInterstitial();
        assertEquals(List.of("onInterstitialFailedLoaded[, -5001, No ad unit id]"), newNativeCalls());
        assertTrue(ads.IsInterstitialFailedToLoad());

        ads.InitInterstitial("unit-B");
        ads.LoadInterstitial();
        newNativeCalls();
        // A finishing activity makes the display fail; the game is expected to see a close, and
        // the focus to end up released.
        activity.finish();
        ads.ShowInterstitial("level_end");
        assertEquals(List.of("onInterstitialClosed[unit-B, Stand-in]"), newNativeCalls());
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }
}
