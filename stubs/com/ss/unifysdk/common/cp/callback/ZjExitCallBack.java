package com.ss.unifysdk.common.cp.callback;

/**
 * Stand-in for the channel SDK's exit callback, which can't be had here.
 */
public interface ZjExitCallBack {
    void onChannelExit();
    void onGameExit();
}
