package com.ss.unifysdk.common.cp.callback;

import java.util.List;

/**
 * Stand-in for the channel SDK's missed-order query callback, which can't be had here.
 */
public interface ZjMissOrderCallBack {
    void onQuerySuccess(List<String> cpOrders);
    void onQueryFail(int code, String msg);
}
