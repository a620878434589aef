/*
 * Checks that a plug-in call reaches the script only through the GL thread, and that accepting the
 * agreement tells each registered listener in registration order.
 */
package com.jalretro.sxpluginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SXPluginSDKTest extends SXPluginTestBase {

    @Test
    public void pluginCallReachesScriptOnGLThread() {
        SXPluginSDKCreator.InitSXPluginListener();
        // The quotes in the name are expected to arrive escaped.
        SXPluginSDK.GetPluginListener().onCallFunc("Say\"Hi\"");
        // Posted to the GL thread, not run in the caller.
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());
        // Scripts() idles the main looper, which runs the posted call.
        assertEquals(Arrays.asList("SXPluginSDKMgr.PluginListener.onCallFunc(\"Say\\\"Hi\\\"\");"), Scripts());
    }

    @Test
    public void agreementTellsEveryRegistered() {
        final List<String> told = new ArrayList<String>();
        // Registration order is kept, so "first" is told before "second".
        SXPluginSDK.RegisterISXUserAgreement(() -> told.add("first"));
        SXPluginSDK.RegisterISXUserAgreement(() -> told.add("second"));
        SXPluginSDK.AgreeUserAgreement();
        assertEquals(Arrays.asList("first", "second"), told);
    }
}
