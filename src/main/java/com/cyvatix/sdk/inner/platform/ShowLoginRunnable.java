package com.cyvatix.sdk.inner.platform;

import com.cyvatix.sdk.inner.util.SdkUtils;

class ShowLoginRunnable implements Runnable {

	final LoginTask task;

	ShowLoginRunnable(LoginTask runnable) {
		this.task = runnable;
	}

	public void run() {
		UiManager.getInstance().showRegister(this.task.context, SdkUtils.randomDigits(), SdkUtils.randomPin());
	}
}
