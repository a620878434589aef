/*
 * Builds one analytics SDK per config entry of the current channel and passes each event to all of
 * them, in config order. Init must run first: before it, or after a config that builds nothing,
 * events reach no SDK. Calling Init again on the same wrapper adds to the list and does not
 * replace it.
 */
package com.jalretro.sxpluginsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the analytics SDKs built from InitAnalysis's config and hands each event to all of them.
 */
public class SXAnalysisWrapper {

    // Each entry is handed whole to its SDK's Init.
    public void Init(String parms) {
        // CreateAll returns entries in config order. SXOtherSDKTest lists the same entry twice and
        // expects every event twice, so repeated entries each get their own SDK.
        for (Map.Entry<JSONObject, SXInterfaceAnalysis> entry : SXPluginConfig.CreateAll(parms, SXInterfaceAnalysis.class).entrySet()) {
            entry.getValue().Init(entry.getKey());
            m_AnalysisList.add(entry.getValue());
        }
    }

    public void CustomEvent(final String eventID, final Map<String, Object> params) {
        for (SXInterfaceAnalysis analysis : m_AnalysisList) {
            analysis.CustomEvent(eventID, params);
        }
    }

    public void onBegin(final String eventID) {
        for (SXInterfaceAnalysis analysis : m_AnalysisList) {
            analysis.onBegin(eventID);
        }
    }

    public void onCompleted(final String eventID) {
        for (SXInterfaceAnalysis analysis : m_AnalysisList) {
            analysis.onCompleted(eventID);
        }
    }

    public void onFaild(final String eventID, final String reason) {
        for (SXInterfaceAnalysis analysis : m_AnalysisList) {
            analysis.onFaild(eventID, reason);
        }
    }

    private List<SXInterfaceAnalysis> m_AnalysisList = new ArrayList<SXInterfaceAnalysis>();
}
