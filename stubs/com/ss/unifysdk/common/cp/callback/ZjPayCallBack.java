package com.ss.unifysdk.common.cp.callback;

/**
 * Stand-in for the channel SDK's pay callback, which can't be had here.
 */
public interface ZjPayCallBack {
    void onPaySuccess();
    void onPayFail(int code, String error);
    void onPayCancel(String error);
}
