/*
 * Drives MainActivity through its buttons, its back key and its lifecycle under Robolectric, and
 * reads the results from the latest toast and from the log. Most SDK buttons only answer after
 * btn_login, so loggedIn opens the screen and taps login first. The channel comes from the
 * Application, so tests configured with OppoApplication see the oppo branch of exit and of the
 * leisure jump.
 */
package com.ss.unify.demo;

import static com.ss.unify.demo.Screens.logged;
import static com.ss.unify.demo.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.ss.unifysdk.usdk.ZjSdkApi;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the latest toast after the click, which may be one shown earlier if the tap toasts
     * nothing; sdkButtonsWaitForLogin resets the toasts for that reason.
     */
    private static String tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static MainActivity loggedIn() {
        MainActivity activity = open(MainActivity.class);
        tap(activity, R.id.btn_login);
        return activity;
    }

    @Test
    public void openingInitsTheSdk() {
        open(MainActivity.class);
        // Init runs while the screen opens, without any tap.
        assertEquals("回调给cp:初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginRunsAntiAddictionAndReportsGrantedMissedOrders() {
        // The order is marked paid before the screen opens, so the missed-order check at login
        // finds order-1, grants it and reports it complete.
        ZjSdkApi.getInstance().setOrderPaid("order-1");
        MainActivity activity = open(MainActivity.class);
        assertEquals("回调给cp:登录成功", tap(activity, R.id.btn_login));
        assertTrue(logged("cp需要开始处理游客逻辑"));
        assertTrue(logged("漏单检查发放---》order-1"));
        assertTrue(logged("reportOrderComplete [order-1]"));

        // Clearing the log shows that a second login does not grant order-1 again.
        ShadowLog.clear();
        tap(activity, R.id.btn_login);
        assertFalse(logged("漏单检查发放"));
    }

    @Test
    public void sdkButtonsWaitForLogin() {
        MainActivity activity = open(MainActivity.class);
        for (int id : new int[]{R.id.btn_bind_role, R.id.btn_check_verified, R.id.btn_do_verified,
                R.id.btn_pay, R.id.btn_user_data}) {
            // The toasts are reset for each id, so a toast left from the previous tap cannot
            // satisfy the next check.
            ShadowToast.reset();
            assertEquals("请登录成功后再调用", tap(activity, id));
        }
    }

    @Test
    public void bindRoleOnce() {
        MainActivity activity = loggedIn();
        assertEquals("回调给cp:角色信息绑定成功", tap(activity, R.id.btn_bind_role));
        // A second bind is refused with the already-bound message instead of binding again.
        assertEquals("回调给cp:角色信息已经绑定", tap(activity, R.id.btn_bind_role));
    }

    @Test
    public void analyticsEvent() {
        tap(open(MainActivity.class), R.id.btn_applog);
        // Android's JSONObject keeps insertion order, so the key order here must match the order
        // in which MainActivity puts the params.
        assertTrue(logged("onEventV3 custom_event3 {\"param1\":\"game_sdk\",\"param2\":\"sdk\"}"));
    }

    @Test
    public void realNameStateBeforeAndAfterVerifying() {
        MainActivity activity = loggedIn();
        // The real-name state starts at 0 and becomes 1 once verifying succeeds, within the same
        // session.
        assertEquals("实名状态：0", tap(activity, R.id.btn_check_verified));
        assertEquals("实名认证成功：1", tap(activity, R.id.btn_do_verified));
        assertEquals("实名状态：1", tap(activity, R.id.btn_check_verified));
    }

    @Test
    public void payIsUnpaid() {
        assertEquals("回调给cp:支付失败", tap(loggedIn(), R.id.btn_pay));
    }

    @Test
    public void userDataReportsCreateRoleThenEnterServer() {
        tap(loggedIn(), R.id.btn_user_data);
        String all = ShadowLog.getLogs().toString();
        // The index comparison checks that createRole is logged before enterServer.
        int create = all.indexOf("setUserData RoleParam{type=createRole");
        assertTrue(create >= 0);
        assertTrue(all.indexOf("setUserData RoleParam{type=enterServer") > create);
        // Both times are sent in seconds since the epoch.
        long seconds = System.currentTimeMillis() / 1000;
        Matcher time = Pattern.compile("(roleCTime|roleLevelUpTime)=(\\d+)").matcher(all);
        // Four matches are expected, two times for each of the two reports. The 60 s of slack
        // covers the run itself, while a millisecond value would be about a thousand times too
        // large and fail.
        for (int found = 0; found < 4; found++) {
            assertTrue(time.find());
            assertTrue(Math.abs(Long.parseLong(time.group(2)) - seconds) < 60);
        }
    }

    @Test
    public void exitWithoutChannelAsksFirst() {
        MainActivity activity = open(MainActivity.class);
        tap(activity, R.id.btn_exit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog button's handler is posted to the main looper, so the looper is drained
        // before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Back brings up the same dialog; confirming it sends the user home and kills the process.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    @Config(application = Screens.OppoApplication.class)
    public void exitOnAChannelFinishesThenGoesHome() {
        MainActivity activity = open(MainActivity.class);
        // On a channel, back finishes the screen at once with no dialog, and the home intent is
        // started from the looper within 100 ms.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void oppoLeisureOffTheChannelHints() {
        // Off the channel the button only toasts a hint and never calls the jump.
        String toast = tap(open(MainActivity.class), R.id.btn_oppo_leisure_jump);
        assertTrue(toast.startsWith("cp需要判断当前是否oppo超休闲渠道"));
        assertFalse(logged("jumpOppoLeisureSubject"));
    }

    @Test
    @Config(application = Screens.OppoApplication.class)
    public void oppoLeisureOnTheChannelJumps() {
        tap(open(MainActivity.class), R.id.btn_oppo_leisure_jump);
        assertTrue(logged("jumpOppoLeisureSubject"));
    }

    @Test
    public void callbacksReachTheSdk() {
        // Drives every lifecycle step by hand, so each hook that MainActivity forwards leaves its
        // line in the log.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().restart().start().resume()
                .newIntent(new Intent("again"));
        MainActivity activity = controller.get();
        // These are called directly with made-up codes, and the log must show them as passed, for
        // example 7, -1 and null.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(5, new String[]{"p"}, new int[]{0});
        controller.pause().stop().destroy();
        // Each hook's log text also serves as the assertion message, so a failure names the
        // missing hook.
        for (String hook : new String[]{"onStart", "onRestart", "onResume", "onPause", "onStop",
                "onNewIntent Intent { act=again", "onActivityResult 7 -1 null", "onRequestPermissionsResult 5 [p] [0]",
                "onDestroy"}) {
            assertTrue(hook, logged(hook));
        }
    }
}
