package com.ss.unifysdk.adbase.bean;

/**
 * Stand-in for the params a reward video is loaded with, which can't be had here.
 */
public class ZjRewardAdParams extends ZjAdParams {
    public int rewardAmount;
    public String rewardName;

    public ZjRewardAdParams(String codeId) {
        super(codeId);
    }
}
