package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.net.URLDecoder;
import java.util.HashMap;

public class CustomInstallTrackersReceiver extends BroadcastReceiver {

    private static final String TAG = "InstallTrackersReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {


        // These defaults are sent when the referrer is absent or lacks utm_source or utm_campaign.
        String media_source = "organic";
        String campaign = "";

        HashMap<String, String> referralParams = new HashMap<String, String>();
        try {
            // There may be multiple data types included in the same referral URL. Each should be parsed separately.
            if( intent.hasExtra("referrer")) {
                String referrer = intent.getStringExtra("referrer");
                for( String keyVal : referrer.split( "&" )){
                    String[] keyValArr = keyVal.split("=");
                    // A pair without "=" or with an empty value is skipped. A repeated key keeps its last value.
                    if (keyValArr.length < 2) continue;
                    referralParams.put(URLDecoder.decode(keyValArr[0]),URLDecoder.decode(keyValArr[1]));
                }
            }
        } catch (Exception e) {
        }


        // For referrer "utm_source=ads&utm_campaign=spring", this sends "ads" and "spring".
        if (referralParams.containsKey("utm_source")) {
            media_source = referralParams.get("utm_source");
        }

        if (referralParams.containsKey("utm_campaign")) {
            campaign = referralParams.get("utm_campaign");
        }

        AppActivity.LogMediasource(media_source,campaign);
        Log.d(TAG, "referrer: " + referralParams);

    }
}
