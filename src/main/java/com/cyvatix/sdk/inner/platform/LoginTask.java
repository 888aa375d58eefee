/*
 * Loads the saved account from storage in the background, then picks the next login step on the UI
 * thread. The loaded AccountInfo becomes SdkSession.account, which performLogin fills in on
 * success.
 */
package com.cyvatix.sdk.inner.platform;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyvatix.sdk.inner.base.AccountInfo;
import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.log.Log;
import com.cyvatix.sdk.inner.util.SdkUtils;

class LoginTask extends AsyncTask {

	final PlatformController owner;
	final Context context;

	LoginTask(PlatformController controller, Context context) {
		this.owner = controller;
		this.context = context;
	}

	protected AccountInfo loadUserInfo(Void... params) {
		AccountInfo info = new AccountInfo();

		// If loadAccount throws, the freshly constructed AccountInfo is returned instead, so
		// handleUserInfo still runs.
		try {
			info = SdkUtils.loadAccount(this.owner.context);
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.i("ControlCenter", ex.toString());
		}

		return info;
	}

	protected void handleUserInfo(AccountInfo info) {
		this.owner.dismissProgress();
		String account = info.getAccount();
		String password = info.getPassword();
		SdkSession.account = info;
		// Both fields empty means no saved credentials, so registration opens. Otherwise the saved
		// pair is prefilled in the login screen, because isCheckRequired returns false.
		// owner.context must be an Activity for the runOnUiThread casts.
		if (TextUtils.isEmpty(password) && TextUtils.isEmpty(account)) {
			((Activity) this.owner.context).runOnUiThread(new ShowRegisterRunnable(this));
		} else if (this.owner.isCheckRequired(this.owner.context)) {
			this.owner.startAutoLogin(this.owner.context, account, password);
		} else {
			((Activity) this.owner.context).runOnUiThread(new ShowLoginInputRunnable(this, account, password));
		}

		super.onPostExecute(info);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return this.loadUserInfo((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleUserInfo((AccountInfo) result);
	}
}
