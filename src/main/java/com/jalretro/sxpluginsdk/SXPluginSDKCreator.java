/*
 * Static entry points that hold the ads, analysis and other-SDK wrappers and forward calls to
 * them. The matching Init method must run first; until then, the wrapper field is null and a
 * forwarding call throws NullPointerException. Each Init method stores the wrapper returned by
 * SXPluginSDK and always returns true. The analysis and other-SDK entry points turn string
 * arguments into a map or an array before forwarding.
 */
package com.jalretro.sxpluginsdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SXPluginSDKCreator {

    private static SXPluginListenerCreator m_SXPluginListener;

    public static boolean InitADS(String parms, float sdkVersion) {
        // The ads listener is built here, so SXPluginSDK must already provide the Cocos activity
        // that its constructor casts.
        m_AdsWrapper = SXPluginSDK.InitAds(parms, sdkVersion, new SXADSListenerCreator());
        return true;
    }

    public static boolean InitAnalysis(String parms) {
        m_AnalysisWrapper = SXPluginSDK.InitAnalysis(parms);
        return true;
    }

    public static boolean InitOtherSDK(String parms) {
        m_OtherSDKWrapper = SXPluginSDK.InitOtherSDK(parms);
        return true;
    }



    public static void InitSXPluginListener() {
        // The listener is kept in a static field, so it lives as long as this class.
        m_SXPluginListener = new SXPluginListenerCreator();
        SXPluginSDK.InitSXPluginListener(m_SXPluginListener);
    }

    //ADS
    ///////////////////////////////////////////////////////////////////
    public static void ADSWrapperCreate(final String adsID) {
        m_AdsWrapper.Create(adsID);
    }

    public static void ADSWrapperCreateCustom(final String adsID, final int x, final int y, final int width, final int height){
        m_AdsWrapper.CreateCustom(adsID, x, y, width, height);
    }

    public static void ADSWrapperLoadAds(final String adsID) {
        m_AdsWrapper.LoadAds(adsID);
    }

    public static void ADSWrapperShowAds(final String adsID) {
        m_AdsWrapper.ShowAds(adsID);
    }

    public static void ADSWrapperHideAds(final String adsID) {
        m_AdsWrapper.HideAds(adsID);
    }

    public static boolean ADSWrapperAdsIsReady(final String adsID) {
        return m_AdsWrapper.AdsIsReady(adsID);
    }

    public static void ADSWrapperForceUpdatePosition(final String adsID, int x , int y){
        m_AdsWrapper.ForceUpdatePosition(adsID , x , y);
    }

    public static void ADSWrapperDestory(final String adsID) {
        m_AdsWrapper.Destory(adsID);
    }

    public static boolean ADSWrapperAdsIsPermission(final String adsID){
        return m_AdsWrapper.IsPermission(adsID);
    }
    ///////////////////////////////////////////////////////////////////

    //数据统计

    public static void AnalysisWrapperCustomEvent(final String eventID, final String param) {
        // The map stays null when param is null or empty, and the wrapper receives null.
        Map<String, Object> parms = null;
        if (param != null && !param.isEmpty()) {
            JSONObject jsonParam = null;
            try {
                jsonParam = new JSONObject(param);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            parms = new HashMap<String, Object>();
            Iterator<String> keys = jsonParam.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Only top-level keys are copied. Nested objects and arrays stay as org.json
                // values. For example, {"lv":3} gives a map with lv set to the Integer 3.
                parms.put(key, jsonParam.opt(key));
            }
        }
        m_AnalysisWrapper.CustomEvent(eventID, parms);
    }

    public static void AnalysisWrapperOnBegin(final String eventID) {
        m_AnalysisWrapper.onBegin(eventID);
    }

    public static void AnalysisWrapperOnCompleted(final String eventID) {
        m_AnalysisWrapper.onCompleted(eventID);
    }

    public static void AnalysisWrapperOnFaild(final String eventID, final String reason) {
        m_AnalysisWrapper.onFaild(eventID, reason);
    }


    // 其他功能
    public static void OtherSDKWrapperCustomMethod(final String sdkName, final String methodName, final String params) {
        String[] parmArray = null;
        // params must not be null; an empty string sends a null array.
        if (!params.isEmpty()) {
            // Splits on a literal bar character, for example a|b gives [a, b]. Trailing empty
            // pieces are dropped, so a|| gives [a].
            parmArray = params.split("\\|");
        }
        m_OtherSDKWrapper.CustomMethod(sdkName, methodName, parmArray);
    }

    /**
     * All three fields stay null until the matching Init method runs.
     */
    private static SXADSWrapper m_AdsWrapper;
    private static SXAnalysisWrapper m_AnalysisWrapper;
    private static SXOtherSDKWrapper m_OtherSDKWrapper;
}
