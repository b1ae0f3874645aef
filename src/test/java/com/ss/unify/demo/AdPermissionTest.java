/*
 * Checks that AdPermissionHelper gates the reward-ad button on the channel read from the manifest
 * meta-data. Off the oppo channel nothing is asked, and the tap opens RewardVideoActivity at once.
 * On it, the two missing permissions are requested, and denying them toasts a hint and opens the
 * app's settings page. Screens.OppoApplication sets the channel before the Application starts.
 * Granting the permissions beforehand lets the tap init the ad SDK and open the ad screen.
 */
package com.ss.unify.demo;

import static com.ss.unify.demo.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.ss.unify.demo.ad.RewardVideoActivity;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.unity3d.player.AdUnityPlayerActivity;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPermissionTest {
    /**
     * The tests compare whole lists with equals, so the helper must ask for these permissions in
     * exactly this order.
     */
    private static final List<String> AD_PERMISSIONS = Arrays.asList(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    @Test
    public void offTheOppoChannelNothingIsAsked() {
        Activity activity = open(MainActivity.class);
        assertFalse(AdPermissionHelper.isOppoChannel(activity));
        assertTrue(AdPermissionHelper.getAdNeedRequestPermissions(activity).isEmpty());
        assertFalse(AdPermissionHelper.shouldJumpSetting(activity));
        activity.findViewById(R.id.ad_reward).performClick();
        assertEquals(RewardVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = Screens.OppoApplication.class)
    public void onTheOppoChannelMissingPermissionsAreAsked() {
        Activity activity = open(MainActivity.class);
        assertTrue(AdPermissionHelper.isOppoChannel(activity));
        // While the permissions are missing, the ad SDK is still not initialized after the screen
        // opens.
        assertFalse(ZjAdApi.getInstance().isInitSuccess());
        assertEquals(AD_PERMISSIONS, AdPermissionHelper.getAdNeedRequestPermissions(activity));
        assertTrue(AdPermissionHelper.shouldJumpSetting(activity));

        activity.findViewById(R.id.ad_reward).performClick();
        assertAnswerOpensSettings(activity);
    }

    @Test
    @Config(application = Screens.OppoApplication.class)
    public void onTheOppoChannelGrantedPermissionsInitTheAdSdkFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the screen opens, so the helper finds nothing missing
        // when the screen is built.
        shadowOf(app).grantPermissions(AD_PERMISSIONS.toArray(new String[0]));
        Activity activity = open(MainActivity.class);
        assertTrue(AdPermissionHelper.getAdNeedRequestPermissions(activity).isEmpty());

        activity.findViewById(R.id.ad_reward).performClick();
        // The tap does two things: it brings the ad SDK to initSuccess and it starts
        // RewardVideoActivity.
        assertTrue(ZjAdApi.getInstance().isInitSuccess());
        assertEquals(RewardVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = Screens.OppoApplication.class)
    public void gameScreenOnTheOppoChannelAsksToo() {
        // No tap is needed here: the game screen has already made its permission request by the
        // time open returns.
        assertAnswerOpensSettings(open(AdUnityPlayerActivity.class));
    }

    /**
     * Shared by both oppo screens: it reads the last permission request, checks its list, and then
     * answers that request as denied.
     */
    private static void assertAnswerOpensSettings(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(AD_PERMISSIONS, Arrays.asList(request.requestedPermissions));
        // the system's permission dialog, not an ad screen
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // {-1, -1} is PERMISSION_DENIED for both entries, which must make the activity toast the
        // settings hint and start the details page.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请在设置打开READ_PHONE_STATE"));
        // The next activity started after the permission dialog is the settings screen, addressed
        // to this package by a package: URI.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
