/*
 * Holds the configured ad instances, keyed by each entry's "ID". Init creates the instances
 * through SXPluginConfig, configures them and stores them. Each other method looks up an instance
 * by ID and forwards the call. An unknown ID is ignored, and boolean queries return false for it.
 * Create and CreateCustom skip instances that report they are already created.
 */
package com.jalretro.sxpluginsdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SXADSWrapper {

    /**
     * parms is read by SXPluginConfig: the current channel's entries, or "default"'s. Invalid JSON
     * leaves the map empty.
     */
    public void Init(String parms) {
        for (Map.Entry<JSONObject, SXInterfaceADS> entry : SXPluginConfig.CreateAll(parms, SXInterfaceADS.class).entrySet()) {
            JSONObject config = entry.getKey();
            SXInterfaceADS ads = entry.getValue();
            // A missing ID becomes the empty string. Entries that share an ID replace one another
            // in the map, and the last one wins.
            String ID = config.optString("ID");
            String ADSID = config.optString("ADSID");

            // The extra parameters are set before Init, so they are available during
            // initialisation. Size and position are applied after it.
            if (!config.isNull("OtherParam")) {
                ads.SetOtherParam(config.optJSONObject("OtherParam"));
            }

            ads.Init(ID, ADSID);

            // An ADSSize object takes precedence over ADSSizeType, and 0 is the fallback. isNull
            // is true for a missing key or a JSON null. For example, {"ADSSizeType":2} calls
            // SetBannerSize(2).
            if (!config.isNull("ADSSize")) {
                JSONObject size = config.optJSONObject("ADSSize");
                // A missing width or height is passed as 0 by optInt.
                ads.SetBannerSize(size.optInt("width"), size.optInt("height"));
            } else if (!config.isNull("ADSSizeType")) {
                ads.SetBannerSize(config.optInt("ADSSizeType"));
            } else {
                ads.SetBannerSize(0);
            }

            // Position follows the same order: the ADSPos object, then ADSPosType, then 0.
            if (!config.isNull("ADSPos")) {
                JSONObject pos = config.optJSONObject("ADSPos");
                ads.SetBannerPos(pos.optInt("x"), pos.optInt("y"));
            } else if (!config.isNull("ADSPosType")) {
                ads.SetBannerPos(config.optInt("ADSPosType"));
            } else {
                ads.SetBannerPos(0);
            }

            m_AdsMap.put(ID, ads);
        }
    }

    public void Create(final String adsID) {
        SXInterfaceADS ads = m_AdsMap.get(adsID);
        // The IsCreated check makes repeated Create calls no-ops instead of recreating the ad.
        if (ads == null || ads.IsCreated()) {
            return;
        }
        ads.Create();
    }

    public void CreateCustom(final String adsID, final int x, final int y, final int width, final int height){
        SXInterfaceADS ads = m_AdsMap.get(adsID);
        if (ads == null || ads.IsCreated()) {
            return;
        }

        // The given position and size replace the configured ones just before Create. They are not
        // applied if the ad already exists.
        ads.SetBannerPos(x,y);
        ads.SetBannerSize(width,height);
        ads.Create();
    }

    public void LoadAds(final String adsID) {
        SXInterfaceADS ads = m_AdsMap.get(adsID);
        if (ads == null) {
            return;
        }
        ads.LoadAds();
    }

    public void ShowAds(final String adsID) {
        SXInterfaceADS ads = m_AdsMap.get(adsID);
        if (ads == null) {
            return;
        }
        ads.ShowAds();
    }

    public void HideAds(final String adsID) {
        SXInterfaceADS ads = m_AdsMap.get(adsID);
        if (ads == null) {
            return;
        }
        ads.HideAds();
    }

    public void ForceUpdatePosition(final String adsID, int x , int y){
        SXInterfaceADS ads = m_AdsMap.get(adsID);
        if (ads == null) {
            return;
        }

        ads.ForceUpdatePosition(x , y);
    }

    public boolean AdsIsReady(final String adsID) {
        SXInterfaceADS ads = m_AdsMap.get(adsID);
        if (ads == null) {
            return false;
        }
        return ads.AdsIsReady();
    }

    public void Destory(final String adsID) {
        SXInterfaceADS ads = m_AdsMap.get(adsID);
        if (ads == null) {
            return;
        }
        ads.Destory();
    }

    public boolean IsPermission(final String adsID){
        SXInterfaceADS ads = m_AdsMap.get(adsID);
        if (ads == null) {
            return false;
        }
        SXInterfaceSDK sdk = SXPluginSDK.GetSXInterfaceSDK(ads.GetSDKID());
        // If no SDK is registered under the ad's SDK ID, permission is reported as granted.
        if(sdk == null)
            return true;
        return sdk.IsPermission();
    }

    /**
     * Filled only by Init. Before Init, every lookup misses, so each call does nothing or returns
     * false.
     */
    private Map<String, SXInterfaceADS> m_AdsMap = new HashMap<String, SXInterfaceADS>();
}
