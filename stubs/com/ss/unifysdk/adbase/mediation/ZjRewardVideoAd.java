package com.ss.unifysdk.adbase.mediation;

import android.app.Activity;

import com.ss.unifysdk.common.utils.LogUtil;

/**
 * Stand-in for the ad SDK's reward video, which can't be had here: show plays it at once to the
 * end through the interaction callback and rewards the player.
 */
public class ZjRewardVideoAd {
    /** Reward once the video has played, the only kind this stand-in plays. */
    private static final int SCENE_PLAY_COMPLETE = 1;

    private final String codeId;
    private InteractionCallback callback;

    public ZjRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public int getOppoRewardScene() {
        return SCENE_PLAY_COMPLETE;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        LogUtil.i("show " + codeId);
        callback.onAdShow();
        callback.onVideoPlayStart();
        callback.onVideoPlayComplete();
        callback.onReward();
        callback.onVideoPlayClose(System.currentTimeMillis());
    }

    public void destroy() {
        LogUtil.i("destroy " + codeId);
        callback = null;
    }

    public interface InteractionCallback {
        void onAdShow();

        void onAdClick(long eventTime);

        void onVideoPlayStart();

        void onVideoPlayComplete();

        void onVideoPlayError(int code, String msg);

        void onVideoPlaySkip();

        void onVideoPlayClose(long closeEventTime);

        void onLandingPageOpen();

        void onLandingPageClose();

        void onReward();
    }
}
