package sonar.systems.shadows;

import android.util.Log;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sonar.systems.frameworks.NativeAdListener;

/**
 * Stand-in for the game's native library (engine code), which answers NativeAdListener on a
 * device: a Robolectric shadow that logs each call that reaches the game, with its arguments.
 */
@Implements(NativeAdListener.class)
public class ShadowNativeAdListener {

    private static final String TAG = "NativeAdListener";

    private static void log(String method, Object... args) {
        // Nothing goes on to native code; each call leaves only this debug line, formatted as the
        // method name followed by its arguments in brackets.
        Log.d(TAG, method + Arrays.toString(args));
    }

    @Implementation
    protected static void onInterstitialLoaded(String adUnitId, String networkName) {
        log("onInterstitialLoaded", adUnitId, networkName);
    }

    @Implementation
    protected static void onInterstitialFailedLoaded(String adUnitId, int errorCode, String errorMessage) {
        log("onInterstitialFailedLoaded", adUnitId, errorCode, errorMessage);
    }

    @Implementation
    protected static void onInterstitialOpening(String adUnitId, String networkName) {
        log("onInterstitialOpening", adUnitId, networkName);
    }

    @Implementation
    protected static void onInterstitialClosed(String adUnitId, String networkName) {
        log("onInterstitialClosed", adUnitId, networkName);
    }

    @Implementation
    protected static void onInterstitialLeavingApplication(String adUnitId, String networkName) {
        log("onInterstitialLeavingApplication", adUnitId, networkName);
    }

    @Implementation
    protected static void onAdImpression(int adFunnelEventName, String network, String adFormat, String adId, String placement, int adType, float value) {
        log("onAdImpression", adFunnelEventName, network, adFormat, adId, placement, adType, value);
    }

    @Implementation
    protected static void onAdClicked(int adFunnelEventName, String network, String adFormat, String adId, String placement, int adType) {
        log("onAdClicked", adFunnelEventName, network, adFormat, adId, placement, adType);
    }
}
