/*
 * Declares the JNI entry points through which the Java ad wrappers hand ad events to native game
 * code. Every method is static native, so its body lives in a native library, and calling one
 * before that library is loaded throws UnsatisfiedLinkError. Events are grouped by format: banner,
 * interstitial, app-open and rewarded ads each have loaded, failed, opening, closed and
 * leaving-application callbacks, followed by revenue and funnel reporting.
 */
package sonar.systems.frameworks;

public class NativeAdListener {

    public static native void onBannerLoaded(String adUnitId, String networkName);
    public static native void onBannerFailedLoaded(String adUnitId, int errorCode, String errorMessage);
    public static native void onBannerOpening(String adUnitId, String networkName);
    public static native void onBannerClosed(String adUnitId, String networkName);
    public static native void onBannerLeavingApplication(String adUnitId, String networkName);

    public static native void onInterstitialLoaded(String adUnitId, String networkName);
    /**
     * Failure callbacks take the SDK's numeric error code and message in place of a network name,
     * since no ad was received.
     */
    public static native void onInterstitialFailedLoaded(String adUnitId, int errorCode, String errorMessage);
    public static native void onInterstitialOpening(String adUnitId, String networkName);
    public static native void onInterstitialClosed(String adUnitId, String networkName);
    public static native void onInterstitialLeavingApplication(String adUnitId, String networkName);

    public static native void onAppOpenAdLoaded(String adUnitId, String networkName);
    public static native void onAppOpenAdFailedLoaded(String adUnitId, int errorCode, String errorMessage);
    public static native void onAppOpenAdClosed(String adUnitId, String networkName);
    public static native void onAppOpenAdLeavingApplication(String adUnitId, String networkName);
    public static native void onAppOpenAdOpening(String adUnitId, String networkName);

    public static native void onRewardedLoaded(String adUnitId, String networkName);
    public static native void onRewardedFailedLoaded(String adUnitId, int errorCode, String errorMessage);
    public static native void onRewardedOpening(String adUnitId, String networkName);
    public static native void onRewardedClosed(String adUnitId, String networkName);
    public static native void onRewardedLeavingApplication(String adUnitId, String networkName);
    /**
     * Only the rewarded format has an earned-reward callback; it takes the same ad unit and
     * network pair as the other rewarded events.
     */
    public static native void onRewardedEarnedReward(String adUnitId, String networkName);

    /**
     * Each per-format value callback carries a float amount with an int precision, plus network,
     * tag and format strings.
     */
    public static native void onBannerValue(float value, int precision, String networkName, String tag, String formatName);
    public static native void onInterstitialValue(float value, int precision, String networkName, String tag, String formatName);
    public static native void onRewardedValue(float value, int precision, String networkName, String tag, String formatName);
    /**
     * Impression and click events share one argument layout, with the impression adding a trailing
     * float value; MAXLaunchAds passes 0 as the funnel event and 1 as the ad type for both.
     */
    public static native void onAdImpression(int adFunnelEventName, String network, String adFormat, String adId, String placement, int adType, float value);
    public static native void onAdClicked(int adFunnelEventName, String network, String adFormat, String adId, String placement, int adType);

}
