package com.ss.unifysdk.adbase.bean;

import android.view.ViewGroup;

import com.ss.unifysdk.adbase.hwads.HwBannerAdSize;

/**
 * Stand-in for the params a banner is loaded with, which can't be had here.
 */
public class ZjBannerAdParams extends ZjAdParams {
    public ViewGroup bannerContainer;
    public HwBannerAdSize hwBannerAdSize;
    public int refreshIntervalSeconds;

    public ZjBannerAdParams(String codeId) {
        super(codeId);
    }
}
