/*
 * Screen that loads a landscape or portrait rewarded video and plays it when a separate button is
 * pressed. loadRewardVideo builds a ZjRewardAdParams with the slot code, the orientation and a
 * reward of 3 of a named item. It stores the loaded ad in zjRewardVideoAd and enables the show
 * button. show checks that an ad is held, shows a task hint from oppoTips, attaches the
 * interaction callback and plays the ad. The field is cleared on completion, skip or close, and
 * onDestroy releases anything left.
 */
package com.ss.unify.demo.ad;

import android.view.View;
import android.widget.Toast;

import com.ss.unify.demo.BaseActivity;
import com.ss.unify.demo.ToastUtil;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.bean.ZjRewardAdParams;
import com.ss.unifysdk.adbase.listener.IRewardVideoAdListener;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;
import com.ss.unifysdk.common.utils.LogUtil;
import com.unity3d.player.R;

/**
 * 激励视频
 */
public class RewardVideoActivity extends BaseActivity {

    /**
     * Null before a load and after completion, skip or close; still set after a play error.
     */
    private ZjRewardVideoAd zjRewardVideoAd;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_ad_rewardvideo;
    }

    @Override
    protected void initView() {

        findViewById(R.id.btn_load_reward_video_hor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewardVideo(true);
            }
        });

        findViewById(R.id.btn_load_reward_video_ver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewardVideo(false);
            }
        });

        findViewById(R.id.btn_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
                // Disabled after every press, even when show only displayed the "load first"
                // toast; the next successful load enables it again.
                findViewById(R.id.btn_show).setEnabled(false);
            }
        });
    }

    /**
     * hor selects REWARD_CODE_H and orientation 0, otherwise REWARD_CODE_V and 1. Unlike the
     * interstitial screen, this request sets no userId.
     */
    private void loadRewardVideo(boolean hor) {
        String codeId;
        if (hor) {
            codeId = AdSlotConstant.REWARD_CODE_H;
        } else {
            codeId = AdSlotConstant.REWARD_CODE_V;
        }
        ZjRewardAdParams zjRewardAdParams = new ZjRewardAdParams(codeId);
        zjRewardAdParams.context = this;
        zjRewardAdParams.supDeekLink = true;
        if (hor) {
            zjRewardAdParams.videoPlayOrientation = 0;
        } else {
            zjRewardAdParams.videoPlayOrientation = 1;
        }
        // The reward amount and name travel with the request; this code grants nothing itself,
        // since onReward only shows a toast.
        zjRewardAdParams.rewardAmount = 3;
        zjRewardAdParams.rewardName = "屠龙刀";
        ZjAdApi.getInstance().loadRewardVideo(zjRewardAdParams, new IRewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(ZjRewardVideoAd ad) {
                zjRewardVideoAd = ad;
                ToastUtil.show(RewardVideoActivity.this, "加载激励视频成功");
                LogUtil.d("加载激励视频成功");
                findViewById(R.id.btn_show).setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(RewardVideoActivity.this, "加载激励视频失败 code=" + code + ",msg=" + msg);
                LogUtil.d("加载激励视频失败 code=" + code + ",msg=" + msg);
            }
        });
    }

    private void show() {
        // Guards against a press before any load, or after the previous ad finished, because the
        // field is nulled in those callbacks.
        if (zjRewardVideoAd == null) {
            Toast.makeText(this, "请先加载视频再展示", Toast.LENGTH_SHORT).show();
            return;
        }
        // The hint is computed from the loaded ad before playback, so it reflects that ad's task
        // type.
        oppoTips(zjRewardVideoAd);
        zjRewardVideoAd.setInteractionCallback(new ZjRewardVideoAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                ToastUtil.show(RewardVideoActivity.this, "通知cp激励视频展示了");
                LogUtil.d("通知cp激励视频展示了");
            }

            @Override
            public void onAdClick(long eventTime) {
                ToastUtil.show(RewardVideoActivity.this, "通知cp激励视频点击了");
                LogUtil.d("通知cp激励视频点击了");
            }

            @Override
            public void onVideoPlayStart() {
                ToastUtil.show(RewardVideoActivity.this, "通知cp激励视频播放开始");
                LogUtil.d("通知cp激励视频播放开始");
            }

            @Override
            public void onVideoPlayComplete() {
                ToastUtil.show(RewardVideoActivity.this, "通知cp激励视频播放结束");
                LogUtil.d("通知cp激励视频播放结束");
                zjRewardVideoAd = null;
            }

            // A play error leaves zjRewardVideoAd set, so onDestroy will still destroy it.
            @Override
            public void onVideoPlayError(int code, String msg) {
                ToastUtil.show(RewardVideoActivity.this, "通知cp激励视频播放错误：code=" + code + ",msg=" + msg);
                LogUtil.d("通知cp激励视频播放错误");
            }

            @Override
            public void onVideoPlaySkip() {
                ToastUtil.show(RewardVideoActivity.this, "通知cp激励视频播放跳过");
                LogUtil.d("通知cp激励视频播放跳过");
                zjRewardVideoAd = null;
            }

            @Override
            public void onVideoPlayClose(long closeEventTime) {
                ToastUtil.show(RewardVideoActivity.this, "通知cp激励视频播放关闭");
                LogUtil.d("通知cp激励视频播放关闭");
                zjRewardVideoAd = null;
            }

            @Override
            public void onLandingPageOpen() {
                ToastUtil.show(RewardVideoActivity.this, "通知cp落地页打开");
                LogUtil.d("通知cp落地页打开");
            }

            @Override
            public void onLandingPageClose() {
                ToastUtil.show(RewardVideoActivity.this, "通知cp落地页关闭");
                LogUtil.d("通知cp落地页关闭");
            }

            @Override
            public void onReward() {
                ToastUtil.show(RewardVideoActivity.this, "通知cp发放激励视频激励");
                LogUtil.d("通知cp发放激励视频激励");
            }
        });
        zjRewardVideoAd.show(this);
    }

    // oppo特殊激励任务的提示
    private void oppoTips(ZjRewardVideoAd zjRewardVideoAd) {
        // Scenes 1, 2 and 3 each map to a hint; any other value shows nothing. For example, 0
        // falls through every branch.
        int scene = zjRewardVideoAd.getOppoRewardScene();
        if (scene == 2) {
            // 需要安装的广告
            ToastUtil.show(this, "安装成功就可以获得奖励了");
        } else if (scene == 3) {
            // 需要启动的app
            ToastUtil.show(this, "启动app就可以获得奖励了");
        } else if (scene == 1) {
            // 无需安装类任务
            ToastUtil.show(this, "播放完成就可以获得奖励了");
        }

    }

    /**
     * Releases an ad that was loaded but never closed, completed or skipped, including one that
     * hit a play error.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zjRewardVideoAd != null) {
            zjRewardVideoAd.destroy();
            zjRewardVideoAd = null;
        }
    }
}
