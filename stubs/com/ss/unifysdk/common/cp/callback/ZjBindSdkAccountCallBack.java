package com.ss.unifysdk.common.cp.callback;

/**
 * Stand-in for the channel SDK's role binding callback, which can't be had here.
 */
public interface ZjBindSdkAccountCallBack {
    void onBindSuccess();
    void onBindFail(String message);
}
