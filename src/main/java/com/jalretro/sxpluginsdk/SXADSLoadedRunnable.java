/*
 * A Runnable that, when run, calls ADSListener.onAdLoaded in the script engine with the stored ad
 * ID, escaped and quoted.
 */
package com.jalretro.sxpluginsdk;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class SXADSLoadedRunnable implements Runnable {
    SXADSLoadedRunnable(final String adsID){
        this.adsID = adsID;
    }

    @Override
    public void run () {
        Cocos2dxJavascriptJavaBridge.evalString(String.format("SXPluginSDKMgr.ADSListener.onAdLoaded(\"%s\");", SXADSListenerCreator.EscapeJSString(adsID)));
    }

    final String adsID;
}
