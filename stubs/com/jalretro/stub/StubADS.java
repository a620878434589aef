// Stand-in ad network (ad networks are services that are not rebuilt): it serves no ads, keeps an
// ad's state, logs each call and reports through SXPluginSDK.GetADSListener(). A config names it as
// "com.jalretro.stub.StubADS".
package com.jalretro.stub;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXInterfaceSDK;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import org.json.JSONObject;

public class StubADS implements SXInterfaceADS {
    public static final String SDK_ID = "StubADS";

    private String m_ID;
    private String m_ADSID;
    private boolean m_Created = false;
    private boolean m_Loaded = false;

    private void log(String msg) {
        Log.i("StubADS", m_ID + " " + msg);
    }

    @Override
    public void SetOtherParam(JSONObject otherParam) {
        Log.i("StubADS", "OtherParam " + otherParam);
    }

    @Override
    public void Init(String ID, String ADSID) {
        m_ID = ID;
        m_ADSID = ADSID;
        log("Init " + ADSID);
        // The network's SDK: permitted while the app holds READ_PHONE_STATE.
        SXPluginSDK.RegisterSXInterfaceSDK(SDK_ID, new SXInterfaceSDK() {
            @Override
            public boolean IsPermission() {
                return SXPluginSDK.GetActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            }
        });
    }

    @Override
    public void SetBannerSize(int width, int height) {
        log("size " + width + "x" + height);
    }

    @Override
    public void SetBannerSize(int sizeType) {
        log("size type " + sizeType);
    }

    @Override
    public void SetBannerPos(int x, int y) {
        log("pos " + x + "," + y);
    }

    @Override
    public void SetBannerPos(int posType) {
        log("pos type " + posType);
    }

    @Override
    public boolean IsCreated() {
        return m_Created;
    }

    @Override
    public void Create() {
        m_Created = true;
        log("Create");
    }

    @Override
    public void LoadAds() {
        if (m_ADSID.isEmpty()) {
            SXPluginSDK.GetADSListener().onAdFailedToLoad(m_ID, "no ADSID");
            return;
        }
        m_Loaded = true;
        SXPluginSDK.GetADSListener().onAdLoaded(m_ID);
    }

    @Override
    public void ShowAds() {
        if (m_Loaded) {
            SXPluginSDK.GetADSListener().onAdOpened(m_ID);
        }
    }

    @Override
    public void HideAds() {
        SXPluginSDK.GetADSListener().onAdClosed(m_ID);
    }

    @Override
    public void ForceUpdatePosition(int x, int y) {
        SetBannerPos(x, y);
    }

    @Override
    public boolean AdsIsReady() {
        return m_Loaded;
    }

    @Override
    public void Destory() {
        m_Created = false;
        m_Loaded = false;
        log("Destory");
    }

    @Override
    public String GetSDKID() {
        return SDK_ID;
    }
}
