package com.bytedance.applog;

import com.ss.unifysdk.common.utils.LogUtil;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK, which can't be had here: logs each event and its params.
 */
public class AppLog {
    public static void onEventV3(String event, JSONObject params) {
        LogUtil.i("onEventV3 " + event + " " + params);
    }
}
