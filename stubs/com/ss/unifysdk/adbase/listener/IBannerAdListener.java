package com.ss.unifysdk.adbase.listener;

import com.ss.unifysdk.adbase.mediation.ZjBannerAd;

/**
 * Stand-in for the ad SDK's banner listener, which can't be had here.
 */
public interface IBannerAdListener extends IAdListener {
    void onAdLoad(ZjBannerAd ad);

    void onAdShow();

    void onAdClick();

    void onAdDismissed();
}
