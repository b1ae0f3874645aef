package com.ss.unifysdk.adbase.mediation;

import android.app.Activity;

import com.ss.unifysdk.common.utils.LogUtil;

/**
 * Stand-in for the ad SDK's interstitial, which can't be had here: show plays it at once to the
 * end through the interaction callback.
 */
public class ZjInterstitialAd {
    private final String codeId;
    private InteractionCallback callback;

    public ZjInterstitialAd(String codeId) {
        this.codeId = codeId;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        LogUtil.i("show " + codeId);
        callback.onAdShow();
        callback.onVideoPlayComplete();
        callback.onAdClose();
    }

    public void destroy() {
        LogUtil.i("destroy " + codeId);
        callback = null;
    }

    public interface InteractionCallback {
        void onAdShow();

        void onAdClick();

        void onVideoPlayComplete();

        void onVideoPlayError(int code, String msg);

        void onVideoPlaySkip();

        void onAdClose();
    }
}
