/*
 * Static helper that shows a message as a short Toast on the given context.
 */
package com.ss.unify.demo;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(final Context context, final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
