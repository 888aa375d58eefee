/*
 * Runs on the plain thread started by PlatformController.clearSession. It resets SdkSession,
 * reports 0 or -250 to the logout listener, then posts LogoutDoneRunnable to the main thread.
 */
package com.cyvatix.sdk.inner.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyvatix.sdk.inner.base.SdkSession;

class LogoutTask implements Runnable {

	final PlatformController owner;
	final Context context;

	LogoutTask(PlatformController controller, Context context) {
		this.owner = controller;
		this.context = context;
	}

	public void run() {
		int result = 0;

		try {
			SdkSession.reset();
		} catch (Exception ex) {
			ex.printStackTrace();
			// -250 tells the logout listener that the reset failed. The login screen still opens
			// either way.
			result = -250;
		}

		if (CallBackListener.mLogoutListener != null) {
			CallBackListener.mLogoutListener.onCallback(result);
		}

		// Uses the main looper because run executes on a background thread.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new LogoutDoneRunnable(this));
	}
}
