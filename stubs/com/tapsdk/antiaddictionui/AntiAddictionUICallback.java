// Stand-in for TapSDK's anti-addiction kit (no registry serves it): only the members TapSDK calls.
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> extras);
}
