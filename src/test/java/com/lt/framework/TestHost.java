/*
 * Shared by the lt.framework tests. launch runs MainActivity's whole start and then clears the
 * log, so messages sent during onCreate never reach a test. messages clears the log after reading
 * it, so each call returns only what came after the previous call or launch.
 */
package com.lt.framework;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.weltetro.shelter.android.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Test helper: starts the app as the game does, runs what waits on the main thread, and reads what
 * the game received from the Unity stand-in's log.
 */
final class TestHost
{
    static MainActivity launch()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.clear();
        return activity;
    }

    static void idle()
    {
        // Robolectric's main looper is paused by default, so posted callbacks run only here.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The messages since the last call, as "method: text", leaving out the game's log lines.
     */
    static List<String> messages()
    {
        List<String> messages = ShadowLog.getLogsForTag("Unity").stream()
                .map(item -> item.msg)
                .filter(message -> !message.startsWith("AndroidLog: "))
                .collect(Collectors.toList());
        ShadowLog.clear();
        return messages;
    }
}
