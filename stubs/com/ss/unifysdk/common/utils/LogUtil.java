package com.ss.unifysdk.common.utils;

import android.util.Log;

/**
 * Stand-in for the channel SDK's log helper, which can't be had here: writes through
 * android.util.Log.
 */
public class LogUtil {
    private static final String TAG = "unifysdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
