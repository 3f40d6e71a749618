/*
 * Wraps one AppLovin MAX interstitial ad unit for the Cocos2d-x app and forwards each SDK
 * lifecycle event to native code through the static NativeAdListener methods. SetActivity must run
 * before InitInterstitial, which builds the ad object and its listener; LoadInterstitial and
 * ShowInterstitial then act on that object. A static loading flag is set when a load is requested
 * and cleared by the load callbacks. User music pauses when an ad is shown and resumes when it is
 * hidden or fails to display.
 */
package sonar.systems.frameworks.MAX;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.cocos2dx.cpp.AppActivity;

import sonar.systems.frameworks.BaseClass.Framework;
import sonar.systems.frameworks.NativeAdListener;

public class MAXLaunchAds extends Framework {

	private final static String TAG = "MAXLaunchAds";

	private MaxInterstitialAd maxInterstitialAd;
	/**
	 * Static, so every instance of this class shares it; it is true only between a loadAd request
	 * and the loaded or failed callback that ends it.
	 */
	private static boolean isMAXInterstitialLoading;

	private Activity activity;

	private String interstitialId = null;
	private String loadedInterstitialNetwork;

	public void onCreate(Bundle savedInstanceState) {

		// Clears any earlier ad object, so the readiness and failure checks treat the ad as absent
		// until InitInterstitial runs.
		maxInterstitialAd = null;

	}
	public void onStart() {}
	public void onResume() {}
	public void onActivityResult(int requestCode, int resultCode, Intent data){}
	public void onPause() {}
	public void onStop() {}
	public void onDestroy() {}

	public void SetActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Replaces any earlier ad object and listener; the activity given to the MAX constructor is
	 * whatever SetActivity last stored, so that call has to come first.
	 */
	public void InitInterstitial(String interstitialId)
	{
		this.interstitialId = interstitialId;
		// Resets the shared flag so the new ad object can start its own load.
		isMAXInterstitialLoading = false;

		maxInterstitialAd = new MaxInterstitialAd(interstitialId, activity);
		maxInterstitialAd.setListener(new MaxAdListener() {
			@Override
			public void onAdLoaded(final MaxAd maxAd) {

				isMAXInterstitialLoading = false;
				NativeAdListener.onInterstitialLoaded(maxAd.getAdUnitId(), maxAd.getNetworkName());
				loadedInterstitialNetwork = maxAd.getNetworkName();
			}

			@Override
			public void onAdLoadFailed(final String adUnitId, final MaxError error) {
				isMAXInterstitialLoading = false;
				NativeAdListener.onInterstitialFailedLoaded(adUnitId, error.getCode(), error.getMessage());
			}

			@Override
			public void onAdClicked(final MaxAd maxAd) {
				NativeAdListener.onInterstitialLeavingApplication(maxAd.getAdUnitId(), maxAd.getNetworkName());

				// Reports the click with funnel event 0 and ad type 1, passing the network's
				// placement value, or an empty string when the ad has none.
				NativeAdListener.onAdClicked(0, maxAd.getNetworkName(), maxAd.getAdUnitId(), maxAd.getAdValue("network_placement", ""), maxAd.getPlacement(), 1);
			}

			@Override
			public void onAdHidden(final MaxAd maxAd) {
				NativeAdListener.onInterstitialClosed(maxAd.getAdUnitId(), maxAd.getNetworkName());
				AppActivity.ResumeUserMusic();
			}

			@Override
			public void onAdDisplayed(final MaxAd maxAd) {
				NativeAdListener.onInterstitialOpening(maxAd.getAdUnitId(), maxAd.getNetworkName());

				// The impression carries the ad's revenue, narrowed from double to float.
				NativeAdListener.onAdImpression(0, maxAd.getNetworkName(), maxAd.getAdUnitId(), maxAd.getAdValue("network_placement", ""), maxAd.getPlacement(), 1, (float) maxAd.getRevenue());
			}

			@Override
			public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
				// A failed display is reported as a close, and music is resumed because
				// ShowInterstitial paused it before showing.
				NativeAdListener.onInterstitialClosed(maxAd.getAdUnitId(), maxAd.getNetworkName());
				AppActivity.ResumeUserMusic();
			}
		});
	}

	public boolean IsInterstitialLoaded() {
		if (maxInterstitialAd != null){
			if(maxInterstitialAd.isReady()){
				return true;
			}
		}

		return false;
	}

	/**
	 * True when no ad object exists, or when no load is pending and the ad is not ready; right
	 * after InitInterstitial, before any LoadInterstitial call, it therefore already returns true.
	 */
	public boolean IsInterstitialFailedToLoad(){
		if (maxInterstitialAd == null){
			return true;
		}

		if (!isMAXInterstitialLoading && maxInterstitialAd != null && !maxInterstitialAd.isReady()){
			return true;
		}

		return false;
	}

	public void ShowInterstitial(final String adPlacement) {

		if(maxInterstitialAd != null && maxInterstitialAd.isReady()) {
			maxInterstitialAd.showAd(adPlacement);

			AppActivity.PauseUserMusic();
		}
		else {
			// With nothing ready, native code still receives a close event, with empty ad unit and
			// network strings.
			NativeAdListener.onInterstitialClosed("", "");

			Log.d(TAG, "ShowFullscreenAd null");
		}
	}

	public void LoadInterstitial()
	{
		if(maxInterstitialAd != null) {
			// Skips the request while a load is pending or an ad is already cached, so repeated
			// calls start at most one load at a time.
			if (isMAXInterstitialLoading) return;
			if (maxInterstitialAd.isReady()) return;

			// Set before loadAd, so the callback that ends the load clears the flag after it was
			// set, not before.
			isMAXInterstitialLoading = true;

			maxInterstitialAd.loadAd();
		}
	}

}
