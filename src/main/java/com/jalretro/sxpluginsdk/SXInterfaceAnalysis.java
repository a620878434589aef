/*
 * The contract for one analytics SDK: SXAnalysisWrapper calls Init once with the SDK's whole
 * config entry, then forwards each event to it.
 */
package com.jalretro.sxpluginsdk;

import java.util.Map;

import org.json.JSONObject;

/**
 * An analytics SDK named by InitAnalysis's config.
 */
public interface SXInterfaceAnalysis {
    void Init(JSONObject params);

    void CustomEvent(String eventID, Map<String, Object> params);

    void onBegin(String eventID);

    void onCompleted(String eventID);

    void onFaild(String eventID, String reason);
}
