/*
 * Tests the analytics and other-SDK paths from their script entry points, and TapSDK's real-name
 * check against the anti-addiction kit. The kit keeps the callback it was given, so a test can
 * deliver the player's answers by calling it.
 */
package com.jalretro.sxpluginsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SXOtherSDKTest extends SXPluginTestBase {

    // An SDK as a config names one, keeping what its method was called with.
    public static class EchoSDK implements SXInterfaceOtherSDK {
        /**
         * Static so the test can read what the last reflective call passed.
         */
        static String[] s_Args;

        public String GetSDKName() {
            return "Echo";
        }

        public void Init(JSONObject params) {
        }

        /**
         * Public and taking String[], the shape CustomMethod looks up by reflection.
         */
        public void Echo(String[] args) {
            s_Args = args;
        }
    }

    @Test
    public void analyticsEventsReachEveryConfiguredSDK() {
        String stub = "{'ClassName': 'com.jalretro.stub.StubAnalysis'}";
        // Two identical entries build two SDKs, so each event is expected twice in a row.
        SXPluginSDKCreator.InitAnalysis("{'tap': [" + stub + ", " + stub + "]}");
        ShadowLog.clear();
        // Params are JSON. The SDK is expected to see the top-level keys as a map with nested
        // values kept as JSON. An empty or invalid string gives null params.
        SXPluginSDKCreator.AnalysisWrapperCustomEvent("e", "{'info': {'a': 2}}");
        SXPluginSDKCreator.AnalysisWrapperCustomEvent("e", "");
        SXPluginSDKCreator.AnalysisWrapperCustomEvent("e", "not json");
        SXPluginSDKCreator.AnalysisWrapperOnBegin("b");
        SXPluginSDKCreator.AnalysisWrapperOnCompleted("c");
        SXPluginSDKCreator.AnalysisWrapperOnFaild("f", "r");
        String[] each = {"CustomEvent e {info={\"a\":2}}", "CustomEvent e null", "onBegin b", "onCompleted c", "onFaild f r"};
        assertEquals(Arrays.asList(each[0], each[0], each[1], each[1], each[2], each[2], each[3], each[3], each[4], each[4]),
                Logged("StubAnalysis"));
    }

    @Test
    public void customMethodCallsTheSDKsMethodWithTheSplitParams() {
        SXPluginSDKCreator.InitOtherSDK("{'default': [{'ClassName': 'com.jalretro.sxpluginsdk.SXOtherSDKTest$EchoSDK'}]}");
        // Params are expected to be split on '|' with trailing empty pieces dropped: "a|b||" gives
        // {"a", "b"}.
        SXPluginSDKCreator.OtherSDKWrapperCustomMethod("Echo", "Echo", "a|b||");
        assertArrayEquals(new String[] {"a", "b"}, EchoSDK.s_Args);
        // An empty params string is expected to arrive as a null array, not an empty one.
        SXPluginSDKCreator.OtherSDKWrapperCustomMethod("Echo", "Echo", "");
        assertArrayEquals(null, EchoSDK.s_Args);
        // Reset to an empty array so the next two calls show they invoke nothing: a missing method
        // or SDK only logs.
        EchoSDK.s_Args = new String[0];
        SXPluginSDKCreator.OtherSDKWrapperCustomMethod("Echo", "Missing", "a");
        SXPluginSDKCreator.OtherSDKWrapperCustomMethod("Nobody", "Echo", "a");
        assertEquals(0, EchoSDK.s_Args.length);
    }

    /**
     * A TapSDK entry for the tap channel. Its ClientID is what the kit's init logs.
     */
    private static final String TAP = "{'tap': [{'ClassName': 'com.jalretro.channel.sxtap.TapSDK', 'SDKName': 'TapSDK', 'ClientID': 'id'}]}";

    @Test
    public void realNameCheckStartsOnceAndAnswersReachTheScript() {
        SXPluginSDKCreator.InitSXPluginListener();
        SXPluginSDKCreator.InitOtherSDK(TAP);
        SXPluginSDKCreator.OtherSDKWrapperCustomMethod("TapSDK", "CheckRealNameInfoByUUID", "p1");
        // Before agreement the kit is not even initialized, and the check for p1 waits.
        assertEquals(Collections.emptyList(), Logged("AntiAddictionUIKit"));
        SXPluginSDK.AgreeUserAgreement();
        SXPluginSDK.AgreeUserAgreement();
        // The second agreement does not init again. The waiting check for p1 starts once the
        // agreement arrives.
        assertEquals(Arrays.asList("init id", "startup p1"), Logged("AntiAddictionUIKit"));
        // Codes sent through the stored callback act as the player's answers. In all, the test
        // expects one more startup with p1 and three script calls from these codes.
        AntiAddictionUIKit.callback.onCallback(9002, null);
        AntiAddictionUIKit.callback.onCallback(500, null);
        // Once agreed, a new player ID starts up directly.
        SXPluginSDKCreator.OtherSDKWrapperCustomMethod("TapSDK", "CheckRealNameInfoByUUID", "p2");
        AntiAddictionUIKit.callback.onCallback(1095, null);
        AntiAddictionUIKit.callback.onCallback(1001, null);
        assertEquals(Arrays.asList("init id", "startup p1", "startup p1", "startup p2"), Logged("AntiAddictionUIKit"));
        String p = "SXPluginSDKMgr.PluginListener.onCallFunc(";
        assertEquals(Arrays.asList(p + "\"RealNameSuccess\");", p + "\"RealNameSuccess\");", p + "\"ChangeUserUUID\");"), Scripts());
    }

    @Test
    public void agreementFirstStartsOnThePlayersID() {
        SXPluginSDKCreator.InitOtherSDK(TAP);
        // Agreement first: the kit initializes but has no player ID yet, so startup waits for the
        // check.
        SXPluginSDK.AgreeUserAgreement();
        assertEquals(Arrays.asList("init id"), Logged("AntiAddictionUIKit"));
        SXPluginSDKCreator.OtherSDKWrapperCustomMethod("TapSDK", "CheckRealNameInfoByUUID", "p1");
        assertEquals(Arrays.asList("init id", "startup p1"), Logged("AntiAddictionUIKit"));
    }
}
