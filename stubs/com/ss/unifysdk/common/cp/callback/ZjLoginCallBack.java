package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.cp.bean.LoginResult;

/**
 * Stand-in for the channel SDK's login callback, which can't be had here.
 */
public interface ZjLoginCallBack {
    void onLoginSuccess(LoginResult loginResult);
    void onLoginFail(int code, String error);
    void onLoginCancel(String error);
}
