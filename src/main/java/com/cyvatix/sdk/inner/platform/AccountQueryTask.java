/*
 * Background task that sends the given account and password to GameApi.checkEnter off the UI
 * thread. PlatformController.checkAccount starts it only while a session token exists. The raw
 * doInBackground and onPostExecute overrides cast the untyped AsyncTask values and pass them to
 * the typed helpers.
 */
package com.cyvatix.sdk.inner.platform;

import android.os.AsyncTask;

import com.cyvatix.sdk.inner.api.GameApi;

class AccountQueryTask extends AsyncTask {

	final PlatformController owner;
	final String account;
	final String password;

	AccountQueryTask(PlatformController controller, String account, String password) {
		this.owner = controller;
		this.account = account;
		this.password = password;
	}

	protected String doQuery(Void... params) {
		return new GameApi().checkEnter(this.account, this.password);
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
	}

	protected Object doInBackground(Object[] params) {
		return this.doQuery((Void[]) params);
	}

	protected void onPostExecute(Object result) {
		this.handleResult((String) result);
	}
}
