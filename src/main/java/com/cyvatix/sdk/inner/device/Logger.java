/*
 * Forwards a tag and a message to the callback only when logging is enabled and a callback has
 * been set.
 */
package com.cyvatix.sdk.inner.device;

import com.cyvatix.sdk.inner.util.ResultCallback;

public class Logger {

	private static boolean enabled = false;
	private static ResultCallback sink;

	public static void log(String tag, String msg) {
		if (enabled && sink != null) {
			sink.onResult(tag, msg);
		}
	}

}
