/*
 * Walks from MainActivity into each ad screen by its button, then drives the load and show buttons
 * against ZjAdApi. Each test checks the logged slot code and orientation, the toasts, and what
 * lands in the ad containers. toasted asks whether a text was shown at any point in the test, not
 * only last, because one show raises several toasts.
 */
package com.ss.unify.demo.ad;

import static com.ss.unify.demo.Screens.logged;
import static com.ss.unify.demo.Screens.open;
import static com.ss.unify.demo.Screens.openFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.unify.demo.MainActivity;
import com.ss.unify.demo.Screens;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * Goes through MainActivity, so the screen is started with the intent the app builds rather
     * than a bare one.
     */
    private static <T extends Activity> ActivityController<T> screen(int buttonId, Class<T> activityClass) {
        return openFrom(open(MainActivity.class), buttonId, activityClass);
    }

    private static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    @Test
    public void splashLandscapeAndPortrait() {
        SplashSelectActivity activity = screen(R.id.ad_splash, SplashSelectActivity.class).get();
        activity.findViewById(R.id.btn_load_splash_hor).performClick();
        // The horizontal button sends orientation 0; canLoad in ZjAdApi logs the slot code
        // together with it.
        assertTrue(logged("load splash_h orientation 0"));
        assertTrue(toasted("开屏广告展示"));
        ViewGroup container = activity.findViewById(R.id.splash_container);
        // The splash leaves its placeholder, a TextView reading 广告, as the container's first
        // child.
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.btn_load_splash_ver).performClick();
        assertTrue(logged("load splash_v orientation 1"));
        // There is still one child after a second load, because placeholder in ZjAdApi removes all
        // views before adding, so loads replace each other rather than stack.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rewardVideoLoadsThenPlaysAndRewards() {
        RewardVideoActivity activity = screen(R.id.ad_reward, RewardVideoActivity.class).get();
        // Show starts disabled, is enabled only by a successful load, and turns off again after
        // one play.
        assertFalse(activity.findViewById(R.id.btn_show).isEnabled());
        activity.findViewById(R.id.btn_load_reward_video_ver).performClick();
        assertTrue(logged("load reward_v orientation 1"));
        activity.findViewById(R.id.btn_load_reward_video_hor).performClick();
        assertTrue(logged("load reward_h orientation 0"));
        assertTrue(activity.findViewById(R.id.btn_show).isEnabled());

        activity.findViewById(R.id.btn_show).performClick();
        assertTrue(toasted("播放完成就可以获得奖励了"));
        assertTrue(toasted("通知cp发放激励视频激励"));
        assertTrue(toasted("通知cp激励视频播放关闭"));
        assertFalse(activity.findViewById(R.id.btn_show).isEnabled());

        // Showing again without a new load is refused with a toast instead of replaying the used
        // ad.
        activity.findViewById(R.id.btn_show).performClick();
        assertEquals("请先加载视频再展示", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialLoadsThenShows() {
        InterstitialActivity activity = screen(R.id.ad_interstitial, InterstitialActivity.class).get();
        assertFalse(activity.findViewById(R.id.btn_show).isEnabled());
        activity.findViewById(R.id.btn_load_interstitial_hor).performClick();
        assertTrue(logged("load interstitial_h orientation 0"));
        assertTrue(activity.findViewById(R.id.btn_show).isEnabled());

        activity.findViewById(R.id.btn_show).performClick();
        assertTrue(toasted("插屏广告展示"));
        assertTrue(toasted("插屏广告关闭"));
        assertFalse(activity.findViewById(R.id.btn_show).isEnabled());
    }

    @Test
    public void bannerFillsItsContainerUntilTheScreenCloses() {
        ActivityController<BannerActivity> controller = screen(R.id.ad_banner, BannerActivity.class);
        BannerActivity activity = controller.get();
        ViewGroup container = activity.findViewById(R.id.banner_container);
        activity.findViewById(R.id.btn_load_banner).performClick();
        assertTrue(toasted("banner广告展示"));
        assertEquals(1, container.getChildCount());
        // Tearing the screen down removes the banner view from its container.
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    @Config(application = Screens.OppoApplication.class)
    public void loadErrorIsToasted() {
        // Opened directly, skipping MainActivity's permission step. On oppo without the
        // permissions the ad SDK is not initialized, so canLoad fails with -1 and the screen
        // toasts the error.
        BannerActivity activity = open(BannerActivity.class);
        activity.findViewById(R.id.btn_load_banner).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("banner广告加载失败,code=-1"));
    }
}
