package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity player, the host engine that loads this plug-in and is not part of this
 * project. Instead of delivering a message to a GameObject's script, it writes each message to
 * Logcat under the tag "Unity" as "method: text", so that a run or a test can read every message.
 */
public class UnityPlayer
{
    public static void UnitySendMessage(String gameObject, String method, String text)
    {
        Log.i("Unity", method + ": " + text);
    }
}
