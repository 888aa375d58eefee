/*
 * Opens the login screen prefilled with the saved account and password, using the LoginTask's
 * context. LoginTask posts it when credentials exist.
 */
package com.cyvatix.sdk.inner.platform;

class ShowLoginInputRunnable implements Runnable {

	final String account;
	final String password;
	final LoginTask owner;

	ShowLoginInputRunnable(LoginTask task, String account, String password) {
		this.owner = task;
		this.account = account;
		this.password = password;
	}

	public void run() {
		UiManager.getInstance().showLogin(this.owner.context, this.account, this.password, false);
	}
}
