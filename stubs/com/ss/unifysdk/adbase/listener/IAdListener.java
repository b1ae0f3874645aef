package com.ss.unifysdk.adbase.listener;

/**
 * Stand-in for what every ad load listener of the ad SDK hears when a load fails.
 */
public interface IAdListener {
    void onError(int code, String msg);
}
