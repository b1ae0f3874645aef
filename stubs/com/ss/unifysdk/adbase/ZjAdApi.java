package com.ss.unifysdk.adbase;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.unifysdk.adbase.bean.ZjAdParams;
import com.ss.unifysdk.adbase.bean.ZjBannerAdParams;
import com.ss.unifysdk.adbase.bean.ZjInterstitialAdParams;
import com.ss.unifysdk.adbase.bean.ZjRewardAdParams;
import com.ss.unifysdk.adbase.bean.ZjSplashAdParams;
import com.ss.unifysdk.adbase.listener.IAdListener;
import com.ss.unifysdk.adbase.listener.IBannerAdListener;
import com.ss.unifysdk.adbase.listener.IInterstitialListener;
import com.ss.unifysdk.adbase.listener.IRewardVideoAdListener;
import com.ss.unifysdk.adbase.listener.ISplashAdListener;
import com.ss.unifysdk.adbase.mediation.ZjBannerAd;
import com.ss.unifysdk.adbase.mediation.ZjInterstitialAd;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;
import com.ss.unifysdk.common.utils.LogUtil;
import com.ss.unifysdk.usdk.ZjSdkApi;

/**
 * Stand-in for the ad SDK, which can't be had here. On the oppo channel init needs
 * READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE; elsewhere it succeeds. A load after a successful
 * init hands over a stand-in ad for its slot code; the banner and the splash show a plain box
 * with the word 广告 in their container.
 */
public class ZjAdApi {
    private static final ZjAdApi INSTANCE = new ZjAdApi();
    private static final String[] OPPO_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private boolean initSuccess;

    public static ZjAdApi getInstance() {
        return INSTANCE;
    }

    public void init(Application app, IAdSdkInitListener listener) {
        initSuccess = true;
        if ("oppo".equals(ZjSdkApi.getInstance().getChannelId(app))) {
            for (String permission : OPPO_PERMISSIONS) {
                if (app.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    initSuccess = false;
                }
            }
        }
        if (initSuccess) {
            listener.onSuccess();
        } else {
            listener.onFailed(-1, "the oppo channel needs READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE");
        }
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void loadInterstitial(ZjInterstitialAdParams params, IInterstitialListener listener) {
        if (canLoad(params, listener)) {
            listener.onInterstitialAdLoad(new ZjInterstitialAd(params.codeId));
        }
    }

    public void loadRewardVideo(ZjRewardAdParams params, IRewardVideoAdListener listener) {
        if (canLoad(params, listener)) {
            listener.onRewardVideoAdLoad(new ZjRewardVideoAd(params.codeId));
        }
    }

    public void loadBanner(ZjBannerAdParams params, IBannerAdListener listener) {
        if (canLoad(params, listener)) {
            listener.onAdLoad(new ZjBannerAd(placeholder(params.bannerContainer)));
            listener.onAdShow();
        }
    }

    public void loadSplash(ZjSplashAdParams params, ISplashAdListener listener) {
        if (canLoad(params, listener)) {
            placeholder(params.splashContainer);
            listener.onAdLoad();
            listener.onAdShow();
        }
    }

    private boolean canLoad(ZjAdParams params, IAdListener listener) {
        if (!initSuccess) {
            listener.onError(-1, "the ad SDK is not initialized");
            return false;
        }
        if (params.context == null) {
            listener.onError(-2, "no context");
            return false;
        }
        LogUtil.i("load " + params.codeId + " orientation " + params.videoPlayOrientation);
        return true;
    }

    private static View placeholder(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("广告");
        view.setTextSize(24);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setGravity(Gravity.CENTER);
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }
}
