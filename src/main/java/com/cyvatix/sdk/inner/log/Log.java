/*
 * Passes info and error lines to Android's log only after setDebugMode runs; until then each call
 * does nothing, and nothing turns it back off.
 */
package com.cyvatix.sdk.inner.log;

public class Log {

    private static boolean debug = false;

    public static void setDebugMode() {
        debug = true;
    }

    public static void i(String tag, String msg) {
        if (debug) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            android.util.Log.e(tag, msg);
        }
    }
}
