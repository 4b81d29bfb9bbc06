// Stand-in for the Unity engine, which can't be had here: it only logs the message the game's
// object would receive, so the example and the tests can read it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String text) {
        Log.i("UnityPlayer", object + "." + method + "(" + text + ")");
    }
}
