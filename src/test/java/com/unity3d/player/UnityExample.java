/*
 * Plays the Unity side's calls in order, each load before its show, once the game screen is open.
 * It then prints the last toast and every line logged under the tag Unity.
 */
package com.unity3d.player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The example, not a test: plays the Unity scripts' part against Unity2Android in the opened game
 * screen and prints what came back through UnitySendMessage.
 * mvn -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void playTheUnityScripts() {
        // Opened first, as in Unity2AndroidTest, so the bridge calls have the game screen to work
        // with.
        Robolectric.buildActivity(AdUnityPlayerActivity.class).setup();
        Unity2Android android = new Unity2Android();
        android.LoadRewardVideo();
        android.ShowRewardVideo();
        android.LoadInterstitialAd();
        android.ShowInterstitialAd();
        android.showToast("你好");
        // Only the latest toast is printed, so any toasts raised by the ad calls before it are not
        // shown.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("UnitySendMessage " + item.msg);
        }
    }
}
