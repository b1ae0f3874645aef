/*
 * Lists the ad permissions that still need requesting and decides whether to send the user to
 * settings, both only when the SDK reports the "oppo" channel. On any other channel the list is
 * empty and shouldJumpSetting returns false.
 */
package com.ss.unify.demo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ss.unifysdk.usdk.ZjSdkApi;

import java.util.ArrayList;
import java.util.List;

public class AdPermissionHelper {
    private static final String []OPPO_AD_PERMISSIONS = new String[] {
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private static boolean checkPermission(Context context, String permission) {
        boolean result;
        // checkSelfPermission exists only from API 23, so older devices use
        // checkCallingOrSelfPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            result = context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

    public static List<String> getAdNeedRequestPermissions(Context context) {
        List<String> list = new ArrayList<>();
        if (isOppoChannel(context)) {
            for (String permission : OPPO_AD_PERMISSIONS) {
                // Only ungranted permissions are collected, so the list is empty when both are
                // already granted.
                if (!checkPermission(context, permission)) {
                    list.add(permission);
                }
            }
        }
        return list;
    }

    public static boolean isOppoChannel(Context context) {
        // Calling equals on the constant gives false, not an exception, when the channel id is
        // null.
        return "oppo".equals(ZjSdkApi.getInstance().getChannelId(context));
    }

    public static boolean shouldJumpSetting(Activity context) {
        if (isOppoChannel(context)) {
            return true;
        }
        return false;
    }
}
