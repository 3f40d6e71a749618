package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX SDK's interstitial, which the registry here does not serve. No ad
 * network is reachable, so it serves a blank ad of its own: a full-screen dialog holding one solid
 * colour view. Like the SDK, it answers later on the main thread.
 */
public class MaxInterstitialAd {

    private final String adUnitId;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AppLovin SDK, which requests an ad from mediated networks, this contacts no
     * network: any non-empty unit id loads on the next main-looper pass, and an empty one fails.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "No ad unit id"));
                } else {
                    ready = true;
                    listener.onAdLoaded(new MaxAd(adUnitId, null));
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement) {
        ready = false;
        final MaxAd ad = new MaxAd(adUnitId, placement);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    listener.onAdDisplayFailed(ad, new MaxError(-23, "Activity is finishing"));
                    return;
                }
                // Shows a plain dark-grey view, not a network's creative.
                View view = new View(activity);
                view.setBackgroundColor(Color.DKGRAY);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(ad);
                    }
                });
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(view);
                dialog.setOnDismissListener(new Dialog.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface d) {
                        listener.onAdHidden(ad);
                    }
                });
                dialog.show();
                listener.onAdDisplayed(ad);
            }
        });
    }
}
