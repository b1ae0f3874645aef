package com.ss.unifysdk.adbase.bean;

import android.content.Context;

/**
 * Stand-in for the ad SDK's load params, which can't be had here: what every ad kind is loaded
 * with.
 */
public class ZjAdParams {
    public final String codeId;
    public Context context;
    public boolean supDeekLink;
    public String userId;
    /** 0 plays landscape, 1 portrait. */
    public int videoPlayOrientation;

    public ZjAdParams(String codeId) {
        this.codeId = codeId;
    }
}
