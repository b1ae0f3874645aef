/*
 * Ad slot codes that the demo activities pass to the ad params constructors. Each full-screen
 * format has a landscape (_H) and a portrait (_V) code.
 */
package com.ss.unify.demo.ad;

public class AdSlotConstant {
    // 开屏横屏
    public final static String SPLASH_CODE_H = "splash_h";
    // 开屏竖屏
    public final static String SPLASH_CODE_V = "splash_v";
    // 激励横屏
    public final static String REWARD_CODE_H = "reward_h";
    // 激励竖屏
    public final static String REWARD_CODE_V = "reward_v";
    // 插屏横屏
    public final static String INTERSTITIAL_CODE_H = "interstitial_h";
    // 插屏竖屏
    public final static String INTERSTITIAL_CODE_V = "interstitial_v";

    public final static String BANNER_CODE = "banner";
}
