/*
 * Connects a TapTap anti-addiction (real-name) flow to the plugin SDK. Init stores the client ID,
 * activity and listener, and registers this object for the user-agreement event. When the user
 * agrees, the kit is initialised once, and a startup is attempted. CheckRealNameInfoByUUID
 * supplies the user identifier and also attempts a startup. realName starts only after both have
 * happened, so either order leads to one startup. The kit's callback clears the in-progress flag
 * and, for some result codes, passes an event name to the plugin listener.
 */
package com.jalretro.channel.sxtap;

import android.app.Activity;
import android.util.Log;

import com.jalretro.sxpluginsdk.ISXUserAgreement;
import com.jalretro.sxpluginsdk.SXInterfaceOtherSDK;
import com.jalretro.sxpluginsdk.SXPluginListener;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import java.util.Map;

import org.json.JSONObject;

public class TapSDK
    implements SXInterfaceOtherSDK
    ,ISXUserAgreement
{
    private String m_SDKName;
    private String m_ClientID;

    private SXPluginListener m_Listener;
    private Activity m_Activity;

    /**
     * Set once by initAntiAddiction and never cleared, so the kit is initialised at most once per
     * object.
     */
    private boolean m_Init = false;
    /**
     * True from the moment a startup is posted until a handled callback code arrives. While it is
     * true, further realName calls do nothing.
     */
    private boolean m_RealNaming = false;
    /**
     * Stays null until CheckRealNameInfoByUUID receives an argument, which keeps realName from
     * starting.
     */
    private String m_UserIdentifier;

    @Override
    public String GetSDKName() {
        return m_SDKName;
    }

    @Override
    public void Init(JSONObject params) {
        m_SDKName = params.optString("SDKName");
        // optString yields an empty string, not null, for a missing key.
        m_ClientID = params.optString("ClientID");

        m_Activity = SXPluginSDK.GetActivity();
        m_Listener = SXPluginSDK.GetPluginListener();

        SXPluginSDK.RegisterISXUserAgreement(this);
    }

    private void initAntiAddiction() {
        // Because optString never returns null, this null check only stops the run when Init has
        // not been called.
        if(m_Init || m_ClientID == null) {
            return;
        }
        m_Init = true;

        Log.i("SXADS", "init AntiAddiction");

        AntiAddictionFunctionConfig config = new AntiAddictionFunctionConfig.Builder()
                .enablePaymentLimit(false)      //是否启用现金充值限制功能
                .enableOnLineTimeLimit(false)   //是否启用游戏时长限制功能
                .showSwitchAccount(true)        //是否显示切换账号按钮
                .build();

        // Every handled code clears m_RealNaming, so a later realName can start again. A code
        // outside this switch leaves the flag set and blocks further startups.
        AntiAddictionUIKit.init(m_Activity, m_ClientID, config, new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> extras) {
                switch (code){
                    case 500:
                        Log.i("SXADS", "玩家登录后判断当前玩家可以进行游戏");
                        m_RealNaming = false;

                        if(m_Listener != null) {
                            m_Listener.onCallFunc("RealNameSuccess");
                        }

                        break;
                    case 1001:
                        Log.i("SXADS", "切换账号");
                        m_RealNaming = false;
                        if(m_Listener != null) {
                            m_Listener.onCallFunc("ChangeUserUUID");
                        }
                        break;
                    case 1000:
                        Log.i("SXADS", "退出账号");
                        m_RealNaming = false;
                        break;
                    case 9002:
                        Log.i("SXADS", "实名过程中点击了关闭实名窗");
                        m_RealNaming = false;
                        // The flag is cleared first so that realName passes its guard and starts
                        // the flow again with the same identifier.
                        realName();
                        break;
                    case 1095:
                        Log.i("SXADS", "未成年允许游戏弹窗");
                        if(m_Listener != null) {
                            m_Listener.onCallFunc("RealNameSuccess");
                        }
                        m_RealNaming = false;
                        break;
                    case 1030:
                        Log.i("SXADS", "未成年玩家当前无法进行游戏");
                        m_RealNaming = false;
                        break;
                }
            }
        });
    }

    private void realName() {

        // Requires initialisation, no startup already in progress, and a known identifier. A call
        // that fails this check is dropped, not queued.
        if(!m_Init || m_RealNaming || m_UserIdentifier == null) return;

        // The flag is set before the UI-thread post, so a second call made before the runnable
        // runs is rejected.
        m_RealNaming = true;

        Log.i("SXADS", "startup realName");

        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AntiAddictionUIKit.startup(m_Activity, false, m_UserIdentifier, "");
            }
        });
    }

    @Override
    public void onAgreeUserAgreement() {
        // The kit must be initialised first, because realName returns early while m_Init is false.
        initAntiAddiction();
        realName();
    }

    public void CheckRealNameInfoByUUID(String[] args)
    {
        // Null or empty input is ignored and leaves any earlier identifier in place.
        if(args == null || args.length < 1) {
            return;
        }

        // Only the first element is used. Replacing the identifier while a startup is in progress
        // does not restart it.
        m_UserIdentifier = args[0];
        realName();

        Log.i("SXADS", "User UUID: " + args[0]);
    }

}
