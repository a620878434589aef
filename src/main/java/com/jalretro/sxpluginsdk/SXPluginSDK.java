package com.jalretro.sxpluginsdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hub every plug-in calls. The game's activity calls Init in onCreate, before the script calls
 * anything through SXPluginSDKCreator.
 */
public class SXPluginSDK {

    public static void Init(Activity activity, String channelName) {
        m_Activity = activity;
        m_ChannelName = channelName;
    }

    public static Activity GetActivity() {
        return m_Activity;
    }

    public static String GetChannelName() {
        return m_ChannelName;
    }

    public static void InitSXPluginListener(SXPluginListener listener) {
        m_PluginListener = listener;
    }

    public static SXPluginListener GetPluginListener() {
        return m_PluginListener;
    }

    public static SXADSListener GetADSListener() {
        return m_ADSListener;
    }

    public static SXADSWrapper InitAds(String parms, float sdkVersion, SXADSListener listener) {
        // Kept before Init runs, so ads can reach it as soon as they are built.
        m_ADSListener = listener;
        SXADSWrapper wrapper = new SXADSWrapper();
        wrapper.Init(parms);
        return wrapper;
    }

    public static SXAnalysisWrapper InitAnalysis(String parms) {
        SXAnalysisWrapper wrapper = new SXAnalysisWrapper();
        wrapper.Init(parms);
        return wrapper;
    }

    public static SXOtherSDKWrapper InitOtherSDK(String parms) {
        SXOtherSDKWrapper wrapper = new SXOtherSDKWrapper();
        wrapper.Init(parms);
        return wrapper;
    }

    public static void RegisterISXUserAgreement(ISXUserAgreement userAgreement) {
        m_UserAgreements.add(userAgreement);
    }

    // The game calls this when the player accepts its user agreement.
    public static void AgreeUserAgreement() {
        for (ISXUserAgreement userAgreement : m_UserAgreements) {
            userAgreement.onAgreeUserAgreement();
        }
    }

    public static void RegisterSXInterfaceSDK(String sdkID, SXInterfaceSDK sdk) {
        m_SDKMap.put(sdkID, sdk);
    }

    // Returns null when no SDK is registered under sdkID.
    public static SXInterfaceSDK GetSXInterfaceSDK(String sdkID) {
        return m_SDKMap.get(sdkID);
    }

    private static Activity m_Activity;
    private static String m_ChannelName;
    private static SXPluginListener m_PluginListener;
    private static SXADSListener m_ADSListener;
    static List<ISXUserAgreement> m_UserAgreements = new ArrayList<ISXUserAgreement>();
    static Map<String, SXInterfaceSDK> m_SDKMap = new HashMap<String, SXInterfaceSDK>();
}
