/*
 * Static wrappers that log a message at info, debug or error level.
 */
package util.log;

import android.util.Log;

/**
 * Debug logger over android.util.Log.
 */
public class Logger {
    /**
     * One tag for every level, so filtering by it shows everything.
     */
    private static final String TAG = "Editor";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
