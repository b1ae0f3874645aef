package com.ss.unifysdk.common.sdk;

/**
 * Stand-in for the channel SDK's anti-addiction listener, which can't be had here.
 */
public interface IHuaweiPlayerExtraInfoListener {
    void onGet(boolean isAdult, boolean isRealName, long duration);
}
