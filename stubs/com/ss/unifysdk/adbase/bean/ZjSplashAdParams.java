package com.ss.unifysdk.adbase.bean;

import android.view.ViewGroup;

/**
 * Stand-in for the params a splash ad is loaded with, which can't be had here.
 */
public class ZjSplashAdParams extends ZjAdParams {
    public ViewGroup splashContainer;

    public ZjSplashAdParams(String codeId) {
        super(codeId);
    }
}
