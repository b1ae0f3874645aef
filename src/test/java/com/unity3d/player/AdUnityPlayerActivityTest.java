/*
 * Checks the game screen on opening: it becomes UnityPlayer.currentActivity, inits the SDK and
 * logs in by itself. It also checks that back runs the SDK's exit flow, which ends in a dialog.
 */
package com.unity3d.player;

import static com.ss.unify.demo.Screens.logged;
import static com.ss.unify.demo.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdUnityPlayerActivityTest {

    @Test
    public void openingInitsAndLogsIn() {
        AdUnityPlayerActivity activity = open(AdUnityPlayerActivity.class);
        assertEquals(activity, UnityPlayer.currentActivity);
        assertTrue(logged("--->AdUnityPlayerActivity onInitSuccess"));
        // Only the player_ prefix of the user id is checked.
        assertTrue(logged("--->MainActivity onLoginSuccess:LoginResult{userId='player_"));
        assertTrue(logged("cp需要开始处理游客逻辑"));
    }

    @Test
    public void backRunsTheExitFlow() {
        AdUnityPlayerActivity activity = open(AdUnityPlayerActivity.class);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(logged("--->AdUnityPlayerActivity onGameExit"));
        // The exit callback leaves a confirmation dialog showing instead of closing the screen.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
