package com.jalretro.sxpluginsdk;

import org.json.JSONObject;

/**
 * An SDK named by InitOtherSDK's config. Its public methods taking a String[] are reached by name
 * through SXPluginSDKCreator.OtherSDKWrapperCustomMethod.
 */
public interface SXInterfaceOtherSDK {
    String GetSDKName();

    void Init(JSONObject params);
}
