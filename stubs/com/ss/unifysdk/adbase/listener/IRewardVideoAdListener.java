package com.ss.unifysdk.adbase.listener;

import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;

/**
 * Stand-in for the ad SDK's reward video load listener, which can't be had here.
 */
public interface IRewardVideoAdListener extends IAdListener {
    void onRewardVideoAdLoad(ZjRewardVideoAd ad);
}
