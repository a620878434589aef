package com.jalretro.sxpluginsdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the SDKs built from InitOtherSDK's config, keyed by their SDK name, and calls their public
 * methods by name.
 */
public class SXOtherSDKWrapper {

    // Each entry is handed whole to its SDK's Init.
    public void Init(String parms) {
        for (Map.Entry<JSONObject, SXInterfaceOtherSDK> entry : SXPluginConfig.CreateAll(parms, SXInterfaceOtherSDK.class).entrySet()) {
            entry.getValue().Init(entry.getKey());
            m_SDKMap.put(entry.getValue().GetSDKName(), entry.getValue());
        }
    }

    // Calls the SDK's public methodName(String[]); an unknown SDK or method only logs an error.
    public void CustomMethod(final String sdkName, final String methodName, final String[] params) {
        SXInterfaceOtherSDK sdk = m_SDKMap.get(sdkName);
        if (sdk == null) {
            Log.e("SXPluginSDK", "Don't Have [" + sdkName + "] SDK(SXInterfaceOtherSDK)");
            return;
        }
        try {
            sdk.getClass().getMethod(methodName, String[].class).invoke(sdk, (Object) params);
        } catch (ReflectiveOperationException e) {
            Log.e("SXPluginSDK", "Can't call [" + sdkName + "." + methodName + "]", e);
        }
    }

    private Map<String, SXInterfaceOtherSDK> m_SDKMap = new HashMap<String, SXInterfaceOtherSDK>();
}
