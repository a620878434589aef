package com.jalretro.sxpluginsdk;

/**
 * Calls from a plug-in to the script, by function name.
 */
public interface SXPluginListener {
    void onCallFunc(String funcName);
}
