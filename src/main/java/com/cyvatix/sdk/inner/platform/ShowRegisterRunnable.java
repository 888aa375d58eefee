/*
 * Opens registration with values from SdkUtils.randomDigits and randomPin when LoginTask finds no
 * saved credentials.
 */
package com.cyvatix.sdk.inner.platform;

import com.cyvatix.sdk.inner.util.SdkUtils;

class ShowRegisterRunnable implements Runnable {

	final LoginTask task;

	ShowRegisterRunnable(LoginTask task) {
		this.task = task;
	}

	public void run() {
		UiManager.getInstance().showRegister(this.task.context, SdkUtils.randomDigits(), SdkUtils.randomPin());
	}
}
