package com.ss.unifysdk.adbase.bean;

/**
 * Stand-in for the params an interstitial is loaded with, which can't be had here.
 */
public class ZjInterstitialAdParams extends ZjAdParams {
    public ZjInterstitialAdParams(String codeId) {
        super(codeId);
    }
}
