/*
 * Shared by the tests: open builds a screen through its whole start-up, openFrom follows a button
 * tap into the screen it started with that same intent, and logged scans every Robolectric log
 * line for a substring. OppoApplication switches the channel for the tests that name it in
 * @Config.
 */
package com.ss.unify.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ss.unifysdk.usdk.ZjSdkApi;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helpers: open screens as the app does, read what was logged.
 */
public class Screens {
    public static <T extends Activity> T open(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Taps the button on from and opens the screen it started. */
    public static <T extends Activity> ActivityController<T> openFrom(Activity from, int buttonId, Class<T> activityClass) {
        from.findViewById(buttonId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when the tap started some other activity, such as the permission dialog, and
        // throws a NullPointerException when nothing was started.
        assertEquals(activityClass.getName(), next.getComponent().getClassName());
        // The new screen is built with the started intent, so any extras the first screen set
        // reach it.
        return Robolectric.buildActivity(activityClass, next).setup();
    }

    public static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A substring match over every tag; logs build up within a test, so an earlier message
            // can satisfy a later check unless ShadowLog is cleared.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The manifest's Application on the channel "oppo", set before the Application starts. */
    public static class OppoApplication extends ZjChannelApplication {
        @Override
        public void onCreate() {
            // The meta-data is replaced before super.onCreate, so anything the Application reads
            // during start-up already sees the channel oppo.
            Bundle metaData = new Bundle();
            metaData.putString(ZjSdkApi.META_CHANNEL, "oppo");
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                    .applicationInfo.metaData = metaData;
            super.onCreate();
        }
    }
}
