/*
 * Screen that loads a landscape or portrait interstitial ad and shows it when a separate button is
 * pressed. load picks the slot code and the play orientation from its flag, stores the loaded ad
 * in zjInterstitialAd and enables the show button. show attaches the interaction callback and
 * displays the ad, and the button is then disabled again, so each load gives one show. The field
 * is cleared when playback ends, errors, is skipped or the ad closes. onDestroy releases any ad
 * still held.
 */
package com.ss.unify.demo.ad;

import android.view.View;

import com.ss.unify.demo.BaseActivity;
import com.ss.unify.demo.ToastUtil;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.bean.ZjInterstitialAdParams;
import com.ss.unifysdk.adbase.listener.IInterstitialListener;
import com.ss.unifysdk.adbase.mediation.ZjInterstitialAd;
import com.ss.unifysdk.common.utils.LogUtil;
import com.unity3d.player.R;

public class InterstitialActivity extends BaseActivity {

    /**
     * Loaded ad that has not yet finished; null before a load and after any end-of-playback
     * callback.
     */
    private ZjInterstitialAd zjInterstitialAd;
    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_ad_interstitial;
    }

    @Override
    protected void initView() {

        findViewById(R.id.btn_load_interstitial_hor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(true);
            }
        });

        findViewById(R.id.btn_load_interstitial_ver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(false);
            }
        });

        findViewById(R.id.btn_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled after each show, and only the next successful load
                // enables it again.
                show();
                findViewById(R.id.btn_show).setEnabled(false);
            }
        });

    }

    /**
     * hor true selects INTERSTITIAL_CODE_H with videoPlayOrientation 0, and false selects
     * INTERSTITIAL_CODE_V with 1. For example, the portrait button passes false, which gives
     * interstitial_v and 1.
     */
    private void load(boolean hor){
        String code;
        if(hor){
            code = AdSlotConstant.INTERSTITIAL_CODE_H;
        }else{
            code = AdSlotConstant.INTERSTITIAL_CODE_V;
        }
        ZjInterstitialAdParams zjInterstitialAdParams = new ZjInterstitialAdParams(code);
        zjInterstitialAdParams.context = this;
        zjInterstitialAdParams.supDeekLink = true;
        zjInterstitialAdParams.userId = "user123";
        // 横竖屏播放
        if(hor){
            zjInterstitialAdParams.videoPlayOrientation = 0;
        }else{
            zjInterstitialAdParams.videoPlayOrientation = 1;
        }
        ZjAdApi.getInstance().loadInterstitial(zjInterstitialAdParams, new IInterstitialListener() {
            @Override
            public void onInterstitialAdLoad(ZjInterstitialAd ad) {
                zjInterstitialAd = ad;
                ToastUtil.show(InterstitialActivity.this,"加载插屏广告成功");
                LogUtil.d("加载插屏广告成功");
                // Enabling the show button here is what lets show run against a loaded ad.
                findViewById(R.id.btn_show).setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(InterstitialActivity.this,"加载插屏广告失败：code="+code+"，msg="+msg);
                LogUtil.d("加载插屏广告失败：code="+code+"，msg="+msg);
            }
        });

    }
    /**
     * Requires zjInterstitialAd to be non-null. The callback is attached before show(this), so it
     * is already in place when display starts.
     */
    private void show(){
        // 广告交互回调
        zjInterstitialAd.setInteractionCallback(new ZjInterstitialAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                ToastUtil.show(InterstitialActivity.this,"插屏广告展示");
                LogUtil.d("插屏广告展示");
            }

            @Override
            public void onAdClick() {
                ToastUtil.show(InterstitialActivity.this,"插屏广告点击");
                LogUtil.d("插屏广告点击");
            }

            @Override
            public void onVideoPlayComplete() {
                ToastUtil.show(InterstitialActivity.this,"插屏广告播放完成");
                LogUtil.d("插屏广告播放完成");
                // Clearing the field here means onDestroy will not call destroy on an ad that has
                // finished.
                zjInterstitialAd=null;

            }

            @Override
            public void onVideoPlayError(int code, String msg) {
                ToastUtil.show(InterstitialActivity.this,"插屏广告播放错误,code="+code+",msg="+msg);
                LogUtil.d("插屏广告播放错误,code="+code+",msg="+msg);
                zjInterstitialAd=null;
            }

            @Override
            public void onVideoPlaySkip() {
                ToastUtil.show(InterstitialActivity.this,"插屏广告播放跳过");
                LogUtil.d("插屏广告播放跳过");
                zjInterstitialAd=null;
            }

            @Override
            public void onAdClose() {
                ToastUtil.show(InterstitialActivity.this,"插屏广告关闭");
                LogUtil.d("插屏广告关闭");
                zjInterstitialAd=null;
            }
        });
        zjInterstitialAd.show(this);
    }

    /**
     * Destroys only an ad that was loaded and never reached an ending callback. The field is
     * reset, so a repeated call does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(zjInterstitialAd!=null){
            zjInterstitialAd.destroy();
            zjInterstitialAd=null;
        }
    }
}
