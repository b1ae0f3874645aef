/*
 * Screen that loads a banner ad into a container view when a button is pressed. loadBanner fills a
 * ZjBannerAdParams with the container, this activity, a fixed user id and a 30 second refresh,
 * then asks ZjAdApi to load it. The listener reports load, show, click and dismiss. The loaded ad
 * is kept in zjBannerAd, which onAdLoad and onAdDismissed update and onDestroy releases.
 */
package com.ss.unify.demo.ad;

import android.view.View;
import android.view.ViewGroup;

import com.ss.unify.demo.BaseActivity;
import com.ss.unify.demo.ToastUtil;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.bean.ZjBannerAdParams;
import com.ss.unifysdk.adbase.hwads.HwBannerAdSize;
import com.ss.unifysdk.adbase.listener.IBannerAdListener;
import com.ss.unifysdk.adbase.mediation.ZjBannerAd;
import com.ss.unifysdk.common.utils.LogUtil;
import com.unity3d.player.R;

public class BannerActivity extends BaseActivity {

    /**
     * View the SDK renders the banner into; it is set in initView, so loadBanner can only run
     * after initView.
     */
    private ViewGroup bannerContainer;
    /**
     * Latest loaded banner; null before the first load and after a dismissal.
     */
    private ZjBannerAd zjBannerAd;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_ad_banner;
    }

    @Override
    protected void initView() {
        bannerContainer = findViewById(R.id.banner_container);
        findViewById(R.id.btn_load_banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBanner();
            }
        });
    }

    /**
     * Each press starts a new load; the old banner is released only when the new one arrives in
     * onAdLoad.
     */
    private void loadBanner() {
        ZjBannerAdParams zjBannerAdParams = new ZjBannerAdParams(AdSlotConstant.BANNER_CODE);
        zjBannerAdParams.bannerContainer = bannerContainer;
        zjBannerAdParams.context = BannerActivity.this;
        zjBannerAdParams.supDeekLink = true;
        zjBannerAdParams.userId = "user123";
        // banner广告尺寸， 华为广告sdk专属参数
        zjBannerAdParams.hwBannerAdSize = HwBannerAdSize.BANNER_SIZE_360_144;
        // banner刷新间隔时间30s
        zjBannerAdParams.refreshIntervalSeconds = 30;
        ZjAdApi.getInstance().loadBanner(zjBannerAdParams, new IBannerAdListener() {
            @Override
            public void onAdLoad(ZjBannerAd ad) {
                // Kept so onDestroy can release it. A banner from an earlier load is released first.
                if (zjBannerAd != null) {
                    zjBannerAd.destroy();
                }
                zjBannerAd = ad;
                ToastUtil.show(BannerActivity.this, "banner广告加载成功");
                LogUtil.d("banner广告加载成功");
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(BannerActivity.this, "banner广告加载失败,code=" + code + "，msg=" + msg);
                LogUtil.d("banner广告加载失败,code=" + code + "，msg=" + msg);
            }

            @Override
            public void onAdShow() {
                ToastUtil.show(BannerActivity.this, "banner广告展示");
                LogUtil.d("banner广告展示");
            }

            @Override
            public void onAdClick() {
                ToastUtil.show(BannerActivity.this, "banner广告点击");
                LogUtil.d("banner广告点击");
            }

            @Override
            public void onAdDismissed() {
                // Dropping the reference without calling destroy means onDestroy and the next
                // onAdLoad skip this banner.
                zjBannerAd=null;
                ToastUtil.show(BannerActivity.this, "banner广告消失");
                LogUtil.d("banner广告消失");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zjBannerAd != null) {
            zjBannerAd.destroy();
        }
    }
}
