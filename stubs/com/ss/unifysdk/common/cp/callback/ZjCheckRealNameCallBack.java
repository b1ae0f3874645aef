package com.ss.unifysdk.common.cp.callback;

/**
 * Stand-in for the channel SDK's real-name check callback, which can't be had here.
 */
public interface ZjCheckRealNameCallBack {
    void onState(int state);
}
