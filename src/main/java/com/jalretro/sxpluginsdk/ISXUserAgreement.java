package com.jalretro.sxpluginsdk;

/**
 * Told once the player accepts the game's user agreement (SXPluginSDK.AgreeUserAgreement).
 */
public interface ISXUserAgreement {
    void onAgreeUserAgreement();
}
