package com.ss.unifysdk.adbase.mediation;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's banner, which can't be had here: the placeholder view it put in its
 * container.
 */
public class ZjBannerAd {
    private final View view;

    public ZjBannerAd(View view) {
        this.view = view;
    }

    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
