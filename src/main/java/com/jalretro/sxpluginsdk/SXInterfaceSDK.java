package com.jalretro.sxpluginsdk;

/**
 * An ad network's SDK, registered under its SDK ID with SXPluginSDK.RegisterSXInterfaceSDK.
 */
public interface SXInterfaceSDK {
    boolean IsPermission();
}
