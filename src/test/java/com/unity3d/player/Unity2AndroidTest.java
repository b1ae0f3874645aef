/*
 * Calls the Unity2Android bridge the way Unity scripts would, after @Before has opened the game
 * screen. The answers sent to Unity are read back from the log as Main Camera.method(arg) lines,
 * which sent builds. Loads must come before shows, and destroy drops the ads the bridge holds.
 */
package com.unity3d.player;

import static com.ss.unify.demo.Screens.logged;
import static com.ss.unify.demo.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.ss.unify.demo.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Unity2AndroidTest {
    private final Unity2Android bridge = new Unity2Android();

    @Before
    public void openTheGame() {
        // Sets UnityPlayer.currentActivity, as AdUnityPlayerActivityTest checks, before any bridge
        // call.
        open(AdUnityPlayerActivity.class);
    }

    /**
     * For example, sent("DemoCallback", "x") looks for the text Main Camera.DemoCallback(x) in any
     * log line.
     */
    private static boolean sent(String method, String arg) {
        return logged("Main Camera." + method + "(" + arg + ")");
    }

    @Test
    public void interstitialLoadsAndCloses() {
        assertTrue(bridge.LoadInterstitialAd());
        assertTrue(sent("CallbackInterstitialAd", "true"));
        assertTrue(bridge.ShowInterstitialAd());
        assertTrue(sent("CallbackInterstitialAdClose", "true"));
    }

    @Test
    public void rewardVideoLoadsShowsAndCloses() {
        bridge.LoadRewardVideo();
        assertTrue(sent("CallbackRewardVideo", "true"));
        bridge.ShowRewardVideo();
        assertTrue(sent("CallbackRewardVideoShow", "true"));
        assertTrue(sent("CallbackRewardVideoClose", "true"));
    }

    @Test
    public void adsNeedALoadFirst() {
        bridge.ShowRewardVideo();
        assertEquals("请先加载视频再展示", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("CallbackRewardVideoShow", "true"));
        // ShowInterstitialAd returns true even with nothing loaded; the refusal shows only as a
        // toast and as the missing close callback.
        assertTrue(bridge.ShowInterstitialAd());
        assertEquals("请先加载插屏广告再展示", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("CallbackInterstitialAdClose", "true"));
    }

    @Test
    public void destroyReleasesTheHeldAds() {
        bridge.LoadInterstitialAd();
        bridge.LoadRewardVideo();
        bridge.destroy();
        // Both held ads are destroyed by slot code, interstitial_v and reward_v, so the bridge's
        // loads use the vertical slots.
        assertTrue(logged("destroy interstitial_v"));
        assertTrue(logged("destroy reward_v"));
        // After destroy the reward video counts as unloaded again, just as if it had never been
        // loaded.
        bridge.ShowRewardVideo();
        assertEquals("请先加载视频再展示", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showToastAnswersUnity() {
        assertTrue(bridge.showToast("hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("DemoCallback", "hello unity i'm android"));
    }

    @Test
    public void platformIsTheManufacturer() {
        assertEquals(Build.MANUFACTURER, bridge.WitchAndroidPlatform());
    }

    @Test
    public void oppoLeisureOffTheChannel() {
        assertFalse(bridge.IsOppoLeisureChannel());
    }

    @Test
    @Config(application = Screens.OppoApplication.class)
    public void oppoLeisureOnTheChannel() {
        assertTrue(bridge.IsOppoLeisureChannel());
        bridge.JumpOppoLeisureSubject();
        assertTrue(logged("jumpOppoLeisureSubject"));
    }
}
