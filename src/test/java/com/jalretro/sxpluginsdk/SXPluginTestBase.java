package com.jalretro.sxpluginsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the example game for each test, with none of an earlier test's plug-ins registered. */
@RunWith(RobolectricTestRunner.class)
public abstract class SXPluginTestBase {

    @Before
    public void StartGame() {
        SXPluginSDK.m_UserAgreements.clear();
        SXPluginSDK.m_SDKMap.clear();
        Robolectric.buildActivity(SXPluginExample.GameActivity.class).setup();
    }

    // What was logged under tag so far, after running what was posted to the GL (main) thread.
    static List<String> Logged(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> Scripts() {
        return Logged("Cocos2dxJavascriptJavaBridge");
    }
}
