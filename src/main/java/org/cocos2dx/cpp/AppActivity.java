package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import sonar.systems.frameworks.BaseClass.Framework;
import sonar.systems.frameworks.MAX.MAXLaunchAds;

public class AppActivity extends Activity {

    private static final String TAG = "AppActivity";

    /**
     * The running activity's interstitial framework, where the native game reaches it through JNI.
     */
    public static MAXLaunchAds maxLaunchAds;

    private static AppActivity activity;

    /**
     * Takes nothing back on a focus change: the ad's close gives the focus back.
     */
    private static final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    private Framework framework;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        maxLaunchAds = new MAXLaunchAds();
        framework = maxLaunchAds;
        framework.SetActivity(this);
        framework.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        framework.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        framework.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        framework.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        framework.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        framework.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        framework.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs no running activity: the install's referrer often comes to a fresh process.
     */
    public static void LogMediasource(String mediaSource, String campaign) {
        Log.d(TAG, "media source: " + mediaSource + ", campaign: " + campaign);
    }

    /**
     * Takes transient audio focus, so the music that the user plays pauses while an ad is up.
     */
    public static void PauseUserMusic() {
        audioManager().requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void ResumeUserMusic() {
        audioManager().abandonAudioFocus(audioFocusListener);
    }

    private static AudioManager audioManager() {
        return (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }
}
