package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity's player, which can't be had here: holds the current activity and logs each
 * message sent to the game.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        // Logged only; Unity invokes that GameObject's method.
        Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
    }
}
