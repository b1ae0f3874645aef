package com.ss.unifysdk.common.cp.callback;

/**
 * Stand-in for the channel SDK's real-name verification callback, which can't be had here.
 */
public interface ZjDoRealNameCallBack {
    void onVerifiedSuccess(int state);
    void onVerifiedFail(int code, String message, boolean stopGame);
}
