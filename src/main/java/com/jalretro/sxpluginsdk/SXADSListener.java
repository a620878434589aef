/*
 * Callbacks for an ad's events; StubADS passes the ad's config ID, not its ADSID, as adsID.
 */
package com.jalretro.sxpluginsdk;

/**
 * Ad events, each for the ad's ID.
 */
public interface SXADSListener {
    void onAdLoaded(String adsID);

    void onAdFailedToLoad(String adsID, String msg);

    void onAdStarted(String adsID);

    void onAdOpened(String adsID);

    void onAdClosed(String adsID);

    void onAdLeftApplication(String adsID);

    /**
     * SXADSTest expects an amount of 2.5 to reach the script as the string "2.500000".
     */
    void onAdRewarded(String adsID, String currencyType, float amount);

    void onAdCompleted(String adsID);

    void onAdClicked(String adsID);
}
