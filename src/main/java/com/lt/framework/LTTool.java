/*
 * Holds no state; log writes to Android's info log under a fixed tag, and each sendMessageToUnity
 * call goes straight to UnityPlayer.UnitySendMessage with the constant object name.
 */
package com.lt.framework;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Logging, and the messages that the plug-in sends to the game. Every message goes to one Unity
 * GameObject, whose script method of that name receives the text.
 */
public class LTTool
{
    private static final String Tag = "LTFramework";
    /**
     * This must equal the GameObject's name in the game's scene, or the messages reach no script.
     */
    private static final String UnityObject = "LTFramework";

    public static void log(String text)
    {
        Log.i(Tag, text);
    }

    public static void sendMessageToUnity(String method, String text)
    {
        UnityPlayer.UnitySendMessage(UnityObject, method, text);
    }

    /**
     * Sends a line for the game's own log, through the GameObject's AndroidLog method.
     */
    public static void sendLogToUnity(String text)
    {
        sendMessageToUnity("AndroidLog", text);
    }
}
