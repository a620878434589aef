package com.jalretro.sxpluginsdk;

import org.json.JSONObject;

/**
 * One ad of an ad network, named by InitADS's config and kept by SXADSWrapper under its ID.
 */
public interface SXInterfaceADS {
    void SetOtherParam(JSONObject otherParam);

    void Init(String ID, String ADSID);

    void SetBannerSize(int width, int height);

    void SetBannerSize(int sizeType);

    void SetBannerPos(int x, int y);

    void SetBannerPos(int posType);

    boolean IsCreated();

    void Create();

    void LoadAds();

    void ShowAds();

    void HideAds();

    void ForceUpdatePosition(int x, int y);

    boolean AdsIsReady();

    void Destory();

    String GetSDKID();
}
