/*
 * Drives the ad path from the SXPluginSDKCreator entry points to StubADS. Each test checks both
 * the calls StubADS logs and the script calls that reach Cocos2dxJavascriptJavaBridge.
 * SXPluginTestBase starts the game on channel "tap" and clears registered SDKs before each test,
 * so every test builds its own ads with InitADS.
 */
package com.jalretro.sxpluginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class SXADSTest extends SXPluginTestBase {

    /**
     * Placed inside each entry's object literal so that the entry builds a StubADS.
     */
    private static final String STUB = "'ClassName': 'com.jalretro.stub.StubADS'";

    @Test
    public void initBuildsTheChannelsAdsWithOtherParamSizeAndPosition() {
        // Entry a sets everything. Its log has a size and a pos line but no type lines, so
        // explicit ADSSize and ADSPos win over ADSSizeType and ADSPosType. Entry b has only types.
        // Entry c has neither and gets type 0 for both. OtherParam is logged before Init, and only
        // for a. The default array is ignored because the tap key exists.
        SXPluginSDKCreator.InitADS("{'tap': [{" + STUB + ", 'ID': 'a', 'ADSID': 'u', 'OtherParam': {'k': 1},"
                + " 'ADSSize': {'width': 320, 'height': 50}, 'ADSSizeType': 2, 'ADSPos': {'x': 3, 'y': 4}, 'ADSPosType': 5},"
                + " {" + STUB + ", 'ID': 'b', 'ADSID': 'u', 'ADSSizeType': 2, 'ADSPosType': 5},"
                + " {" + STUB + ", 'ID': 'c', 'ADSID': 'u'}],"
                + " 'default': [{" + STUB + ", 'ID': 'd', 'ADSID': 'u'}]}", 1f);
        assertEquals(Arrays.asList("OtherParam {\"k\":1}", "a Init u", "a size 320x50", "a pos 3,4",
                "b Init u", "b size type 2", "b pos type 5", "c Init u", "c size type 0", "c pos type 0"), Logged("StubADS"));
    }

    @Test
    public void defaultIsUsedWithoutTheChannelAndBadConfigsBuildNothing() {
        // There is no 'tap' key, so only the default entry d is built and 'other' is ignored.
        SXPluginSDKCreator.InitADS("{'other': [{" + STUB + ", 'ID': 'o', 'ADSID': 'u'}], 'default': [{" + STUB + ", 'ID': 'd', 'ADSID': 'u'}]}", 1f);
        assertEquals(Arrays.asList("d Init u", "d size type 0", "d pos type 0"), Logged("StubADS"));
        ShadowLog.clear();
        // An unloadable class and unparsable JSON each build nothing and log nothing under
        // StubADS.
        SXPluginSDKCreator.InitADS("{'tap': [{'ClassName': 'no.such.Ads', 'ID': 'x'}]}", 1f);
        SXPluginSDKCreator.InitADS("not json", 1f);
        assertEquals(Collections.emptyList(), Logged("StubADS"));
        assertFalse(SXPluginSDKCreator.ADSWrapperAdsIsReady("d"));
    }

    @Test
    public void adControlReachesTheAdWithThatID() {
        SXPluginSDKCreator.InitADS("{'tap': [{" + STUB + ", 'ID': 'a', 'ADSID': 'u'}]}", 1f);
        ShadowLog.clear();
        // The arguments are x, y, width and height. The expected log holds pos 1,2 and size 30x40
        // once and nothing from the second call's numbers.
        SXPluginSDKCreator.ADSWrapperCreateCustom("a", 1, 2, 30, 40);
        SXPluginSDKCreator.ADSWrapperCreateCustom("a", 5, 6, 70, 80);
        SXPluginSDKCreator.ADSWrapperCreate("a");
        SXPluginSDKCreator.ADSWrapperLoadAds("a");
        // Ready only after LoadAds, which succeeds because ADSID 'u' is not empty.
        assertTrue(SXPluginSDKCreator.ADSWrapperAdsIsReady("a"));
        SXPluginSDKCreator.ADSWrapperShowAds("a");
        SXPluginSDKCreator.ADSWrapperHideAds("a");
        // Logged as a pos line, since StubADS routes ForceUpdatePosition through SetBannerPos.
        SXPluginSDKCreator.ADSWrapperForceUpdatePosition("a", 7, 8);
        SXPluginSDKCreator.ADSWrapperDestory("a");
        assertFalse(SXPluginSDKCreator.ADSWrapperAdsIsReady("a"));
        // An unknown ID is expected to do nothing: no log, no script, and false for both ready and
        // permission.
        SXPluginSDKCreator.ADSWrapperShowAds("z");
        assertFalse(SXPluginSDKCreator.ADSWrapperAdsIsReady("z"));
        assertFalse(SXPluginSDKCreator.ADSWrapperAdsIsPermission("z"));
        assertEquals(Arrays.asList("a pos 1,2", "a size 30x40", "a Create", "a pos 7,8", "a Destory"), Logged("StubADS"));
        // Only load, show and hide reach the script. Create, position changes and Destory send
        // nothing.
        assertEquals(Arrays.asList("SXPluginSDKMgr.ADSListener.onAdLoaded(\"a\");", "SXPluginSDKMgr.ADSListener.onAdOpened(\"a\");",
                "SXPluginSDKMgr.ADSListener.onAdClosed(\"a\");"), Scripts());
    }

    @Test
    public void aDuplicateIDReplacesTheEarlierAd() {
        // The second entry reuses ID 'a' with an empty ADSID. Loading 'a' fails with "no ADSID",
        // which shows the later entry is the one kept.
        SXPluginSDKCreator.InitADS("{'tap': [{" + STUB + ", 'ID': 'a', 'ADSID': 'u'}, {" + STUB + ", 'ID': 'a', 'ADSID': ''}]}", 1f);
        SXPluginSDKCreator.ADSWrapperLoadAds("a");
        assertEquals(Arrays.asList("SXPluginSDKMgr.ADSListener.onAdFailedToLoad(\"a\", \"no ADSID\");"), Scripts());
    }

    @Test
    public void permissionAsksTheAdsRegisteredSDK() {
        SXPluginSDKCreator.InitADS("{'tap': [{" + STUB + ", 'ID': 'a', 'ADSID': 'u'}]}", 1f);
        // StubADS registers an SDK under its SDK ID whose permission follows READ_PHONE_STATE,
        // which is not granted at first.
        assertFalse(SXPluginSDKCreator.ADSWrapperAdsIsPermission("a"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(SXPluginSDKCreator.ADSWrapperAdsIsPermission("a"));
        // With the registry cleared, no SDK answers for the ad, and permission is expected to be
        // true even though the grant is withdrawn.
        SXPluginSDK.m_SDKMap.clear();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(SXPluginSDKCreator.ADSWrapperAdsIsPermission("a"));
    }

    @Test
    public void everyAdEventReachesTheScriptEscaped() {
        // An empty config builds no ads but still installs the listener that the test then takes
        // from SXPluginSDK.
        SXPluginSDKCreator.InitADS("{}", 1f);
        SXADSListener listener = SXPluginSDK.GetADSListener();
        // A quote, a newline and a trailing backslash, to check escaping.
        String id = "a\"b\nc\\";
        listener.onAdLoaded(id);
        listener.onAdFailedToLoad(id, "m\r");
        listener.onAdStarted(id);
        listener.onAdOpened(id);
        listener.onAdClosed(id);
        listener.onAdLeftApplication(id);
        listener.onAdRewarded(id, "gold", 2.5f);
        listener.onAdCompleted(id);
        listener.onAdClicked(id);
        // Expected escapes: the quote becomes \", the newline \n, and the backslash is doubled.
        // The failure message's \r is escaped the same way, and the reward amount arrives quoted.
        String e = "(\"a\\\"b\\nc\\\\\"";
        String p = "SXPluginSDKMgr.ADSListener.";
        assertEquals(Arrays.asList(p + "onAdLoaded" + e + ");", p + "onAdFailedToLoad" + e + ", \"m\\r\");", p + "onAdStarted" + e + ");",
                p + "onAdOpened" + e + ");", p + "onAdClosed" + e + ");", p + "onAdLeftApplication" + e + ");",
                p + "onAdRewarded" + e + ", \"gold\", \"2.500000\");", p + "onAdCompleted" + e + ");", p + "onAdClicked" + e + ");"), Scripts());
    }
}
