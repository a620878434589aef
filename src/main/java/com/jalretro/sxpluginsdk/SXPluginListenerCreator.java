/*
 * Passes a plug-in's function call to the script by evaluating a JavaScript call on the game's GL
 * thread.
 */
package com.jalretro.sxpluginsdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Forwards plug-in calls to the script-side SXPluginSDKMgr.PluginListener on the GL thread.
 */
public class SXPluginListenerCreator
    implements SXPluginListener
{
    private Cocos2dxActivity m_Activity;

    public SXPluginListenerCreator()
    {
        // Reads the activity once, at construction. SXPluginSDK.Init must already have run with a
        // Cocos2dxActivity.
        m_Activity = (Cocos2dxActivity)SXPluginSDK.GetActivity();
    }

    @Override
    public void onCallFunc(final String funcName) {
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // SXPluginSDKTest sends Say"Hi" and expects its quotes to arrive escaped as \".
                Cocos2dxJavascriptJavaBridge.evalString(String.format("SXPluginSDKMgr.PluginListener.onCallFunc(\"%s\");", SXADSListenerCreator.EscapeJSString(funcName)));
            }
        });
    }
}
