/*
 * Relays ad events from native ad code to the game's JavaScript. Each callback posts work to the
 * Cocos GL thread, which evaluates a call to the matching SXPluginSDKMgr.ADSListener function.
 * Every string argument is escaped and double-quoted. The activity is read once at construction,
 * so SXPluginSDK must already hold a Cocos2dxActivity when this object is created.
 */
package com.jalretro.sxpluginsdk;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SXADSListenerCreator
    implements SXADSListener
{
    private Cocos2dxActivity m_Activity;

    public SXADSListenerCreator()
    {
        // The cast throws ClassCastException if the plugin activity is not a Cocos2dxActivity.
        // Later activity changes are not seen.
        m_Activity = (Cocos2dxActivity)SXPluginSDK.GetActivity();
    }

    // Escapes a value so it can be placed inside a double-quoted JavaScript string literal.
    static String EscapeJSString(String value) {
        // Null passes through, and String.format then writes it as the text null. The script
        // therefore receives the string "null", not a null value.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; otherwise the backslashes added before quotes would be
        // doubled again. For example, a"b\c becomes a\"b\\c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onAdLoaded(final String adsID) {
        // The script call runs later, on the GL thread, and not on the ad SDK's calling thread.
        m_Activity.runOnGLThread(new SXADSLoadedRunnable(adsID));
    }

    @Override
    public void onAdFailedToLoad(final String adsID, final String msg) {
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For adsID x and msg bad "ad", this evaluates onAdFailedToLoad("x", "bad
                // \"ad\"");
                Cocos2dxJavascriptJavaBridge.evalString(String.format("SXPluginSDKMgr.ADSListener.onAdFailedToLoad(\"%s\", \"%s\");", EscapeJSString(adsID), EscapeJSString(msg)));
            }
        });
    }

    @Override
    public void onAdStarted(final String adsID) {
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The same escape-and-quote pattern repeats for each single-ID event below; only
                // the JS function name differs.
                Cocos2dxJavascriptJavaBridge.evalString(String.format("SXPluginSDKMgr.ADSListener.onAdStarted(\"%s\");", EscapeJSString(adsID)));
            }
        });
    }

    @Override
    public void onAdOpened(final String adsID) {
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("SXPluginSDKMgr.ADSListener.onAdOpened(\"%s\");", EscapeJSString(adsID)));
            }
        });
    }

    @Override
    public void onAdClosed(final String adsID) {
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("SXPluginSDKMgr.ADSListener.onAdClosed(\"%s\");", EscapeJSString(adsID)));
            }
        });
    }

    @Override
    public void onAdLeftApplication(final String adsID) {
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("SXPluginSDKMgr.ADSListener.onAdLeftApplication(\"%s\");", EscapeJSString(adsID)));
            }
        });
    }

    @Override
    public void onAdRewarded(final String adsID, final String currencyType, final float amount) {
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // amount goes through %f with a dot in every locale and is quoted, so the script gets
                // a string with six decimals: 2.5 becomes "2.500000".
                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.ROOT, "SXPluginSDKMgr.ADSListener.onAdRewarded(\"%s\", \"%s\", \"%f\");", EscapeJSString(adsID), EscapeJSString(currencyType), amount));
            }
        });
    }

    @Override
    public void onAdCompleted(final String adsID) {
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("SXPluginSDKMgr.ADSListener.onAdCompleted(\"%s\");", EscapeJSString(adsID)));
            }
        });
    }

    @Override
    public void onAdClicked(final String adsID) {
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("SXPluginSDKMgr.ADSListener.onAdClicked(\"%s\");", EscapeJSString(adsID)));
            }
        });
    }
}
