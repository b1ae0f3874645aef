package com.ss.unifysdk.adbase.listener;

/**
 * Stand-in for the ad SDK's splash listener, which can't be had here.
 */
public interface ISplashAdListener extends IAdListener {
    void onAdLoad();

    void onAdShow();
}
