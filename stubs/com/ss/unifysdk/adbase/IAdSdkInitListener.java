package com.ss.unifysdk.adbase;

/**
 * Stand-in for the ad SDK's init listener, which can't be had here.
 */
public interface IAdSdkInitListener {
    void onSuccess();

    void onFailed(int code, String msg);
}
