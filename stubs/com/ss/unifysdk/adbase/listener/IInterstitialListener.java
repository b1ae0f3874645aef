package com.ss.unifysdk.adbase.listener;

import com.ss.unifysdk.adbase.mediation.ZjInterstitialAd;

/**
 * Stand-in for the ad SDK's interstitial load listener, which can't be had here.
 */
public interface IInterstitialListener extends IAdListener {
    void onInterstitialAdLoad(ZjInterstitialAd ad);
}
