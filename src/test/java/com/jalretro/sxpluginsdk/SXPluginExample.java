/*
 * Runs the whole plug-in flow once in a Robolectric-built game activity and prints the log as a
 * walkthrough; it asserts nothing. The channel is "tap", so TapSDK's tap entry is used, while ads
 * and analytics fall back to their default entries.
 */
package com.jalretro.sxpluginsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example start: a game's activity (built by Robolectric, the Android host here) and the calls
 * a game's script makes, in a working order. Run with `mvn -B test -Dtest=SXPluginExample`; it
 * prints every log line, the scripts sent through Cocos2dxJavascriptJavaBridge among them.
 */
@RunWith(RobolectricTestRunner.class)
public class SXPluginExample {

    public static class GameActivity extends Cocos2dxActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs in onCreate after super and before any SXPluginSDKCreator call, because config
            // lookups read the channel and the listener creator reads the activity.
            SXPluginSDK.Init(this, "tap");
        }
    }

    @Test
    public void run() {
        // Sends Robolectric's log lines to standard output so each step shows.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(GameActivity.class).setup();

        // Installed first so that later plug-in calls to the script have a listener.
        SXPluginSDKCreator.InitSXPluginListener();
        SXPluginSDKCreator.InitOtherSDK("{\"tap\": [{\"ClassName\": \"com.jalretro.channel.sxtap.TapSDK\", \"SDKName\": \"TapSDK\", \"ClientID\": \"example-client\"}]}");
        SXPluginSDKCreator.InitADS("{\"default\": [{\"ClassName\": \"com.jalretro.stub.StubADS\", \"ID\": \"banner\", \"ADSID\": \"banner-unit\","
                + " \"ADSSize\": {\"width\": 320, \"height\": 50}, \"ADSPosType\": 1}]}", 1.0f);
        SXPluginSDKCreator.InitAnalysis("{\"default\": [{\"ClassName\": \"com.jalretro.stub.StubAnalysis\"}]}");

        // Create, then load, then show: StubADS reports opened only after a successful load.
        SXPluginSDKCreator.ADSWrapperCreate("banner");
        SXPluginSDKCreator.ADSWrapperLoadAds("banner");
        SXPluginSDKCreator.ADSWrapperShowAds("banner");
        // Permission is whatever StubADS's registered SDK reports for READ_PHONE_STATE in this
        // host.
        System.out.println("AdsIsReady: " + SXPluginSDKCreator.ADSWrapperAdsIsReady("banner")
                + ", AdsIsPermission: " + SXPluginSDKCreator.ADSWrapperAdsIsPermission("banner"));
        SXPluginSDKCreator.ADSWrapperHideAds("banner");

        SXPluginSDKCreator.AnalysisWrapperCustomEvent("level_start", "{\"level\": 1}");
        SXPluginSDKCreator.AnalysisWrapperOnBegin("level_1");

        // Agreement before the real-name check, so the check for player-1 starts at once.
        SXPluginSDK.AgreeUserAgreement();
        SXPluginSDKCreator.OtherSDKWrapperCustomMethod("TapSDK", "CheckRealNameInfoByUUID", "player-1");

        // Runs the work posted to the GL thread (the main looper here), so the script calls are
        // logged before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
