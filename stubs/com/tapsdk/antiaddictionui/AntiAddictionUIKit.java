// Stand-in for TapSDK's anti-addiction kit, a real-name sign-in service that is not rebuilt. It shows
// no window and answers nothing by itself: startup logs the player ID, and the callback stays in
// `callback`, where a test's own call delivers a code as the player's action at the window would.
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

public class AntiAddictionUIKit {
    public static AntiAddictionUICallback callback;

    public static void init(Activity activity, String clientID, AntiAddictionFunctionConfig config, AntiAddictionUICallback uiCallback) {
        Log.i("AntiAddictionUIKit", "init " + clientID);
        callback = uiCallback;
    }

    public static void startup(Activity activity, boolean useTapLogin, String userIdentifier, String tapUserID) {
        Log.i("AntiAddictionUIKit", "startup " + userIdentifier);
    }
}
