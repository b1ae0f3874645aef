package com.ss.unify.demo;

import android.content.Context;

/**
 * Static helper that MainActivity calls for channel and permission hints.
 */
public class ToastUtil {

    public static void show(final Context context, final String msg) {
    }

}
