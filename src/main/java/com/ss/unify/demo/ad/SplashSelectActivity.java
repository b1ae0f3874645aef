/*
 * Lets the user load a splash ad in landscape or in portrait into the screen's own container, and
 * reports the load, show and error callbacks both as a toast and as a debug log. Both buttons go
 * through loadSplash, which builds a ZjSplashAdParams and hands it to the ZjAdApi singleton.
 * splashContainer is filled in by initView, so a tap only works after initView has run.
 */
package com.ss.unify.demo.ad;

import android.view.View;
import android.view.ViewGroup;

import com.ss.unify.demo.BaseActivity;
import com.ss.unify.demo.ToastUtil;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.bean.ZjSplashAdParams;
import com.ss.unifysdk.adbase.listener.ISplashAdListener;
import com.ss.unifysdk.common.utils.LogUtil;
import com.unity3d.player.R;

/**
 * 开屏广告
 */
public class SplashSelectActivity extends BaseActivity {

    /**
     * Found once in initView and given to the SDK with every load as the place to show the ad, so
     * the landscape and portrait loads share one container.
     */
    private ViewGroup splashContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_ad_splash;
    }

    @Override
    protected void initView() {
        splashContainer = findViewById(R.id.splash_container);
        findViewById(R.id.btn_load_splash_hor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSplash(true);
            }
        });

        findViewById(R.id.btn_load_splash_ver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSplash(false);
            }
        });
    }

    /**
     * hor selects both the slot code and the orientation: SPLASH_CODE_H with 0, or SPLASH_CODE_V
     * with 1.
     */
    private void loadSplash(boolean hor) {
        String code;
        if (hor) {
            code = AdSlotConstant.SPLASH_CODE_H;
        } else {
            code = AdSlotConstant.SPLASH_CODE_V;
        }
        ZjSplashAdParams zjSplashAdParams = new ZjSplashAdParams(code);
        zjSplashAdParams.splashContainer = splashContainer;
        // The activity itself serves as the context; the ZjAdApi shown rejects a load with error
        // -2 when context is null.
        zjSplashAdParams.context = SplashSelectActivity.this;
        if (hor) {
            zjSplashAdParams.videoPlayOrientation = 0;
        } else {
            zjSplashAdParams.videoPlayOrientation = 1;
        }
        // There is no retry: a failed load only toasts and logs its code and message, and a
        // success raises two toasts, one on load and one on show.
        ZjAdApi.getInstance().loadSplash(zjSplashAdParams, new ISplashAdListener() {
            @Override
            public void onAdLoad() {
                ToastUtil.show(SplashSelectActivity.this, "开屏广告加载成功");
                LogUtil.d("开屏广告加载成功");
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(SplashSelectActivity.this, "开屏广告加载失败,code=" + code + "，msg=" + msg);
                LogUtil.d("开屏广告加载失败,code=" + code + "，msg=" + msg);
            }

            @Override
            public void onAdShow() {
                ToastUtil.show(SplashSelectActivity.this, "开屏广告展示");
                LogUtil.d("开屏广告展示");
            }
        });
    }
}
