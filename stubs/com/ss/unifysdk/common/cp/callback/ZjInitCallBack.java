package com.ss.unifysdk.common.cp.callback;

/**
 * Stand-in for the channel SDK's init callback, which can't be had here.
 */
public interface ZjInitCallBack {
    void onInitSuccess();
    void onInitFail(String error);
}
