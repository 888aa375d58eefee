/*
 * Posted to the main looper after logout to open an empty login screen with the logout task's
 * context.
 */
package com.cyvatix.sdk.inner.platform;

class LogoutDoneRunnable implements Runnable {

	final LogoutTask task;

	LogoutDoneRunnable(LogoutTask task) {
		this.task = task;
	}

	public void run() {
		UiManager.getInstance().showLogin(this.task.context, "", "", false);
	}
}
