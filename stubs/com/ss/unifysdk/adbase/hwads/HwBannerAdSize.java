package com.ss.unifysdk.adbase.hwads;

/**
 * Stand-in for the banner sizes of one channel's ad SDK, which can't be had here.
 */
public enum HwBannerAdSize {
    BANNER_SIZE_360_144
}
