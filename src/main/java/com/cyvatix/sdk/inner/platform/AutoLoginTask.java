/*
 * Runs PlatformController.performLogin on a worker thread with saved credentials. On the UI thread
 * it then closes the controller's progress dialog and routes the returned status code.
 * startAutoLogin posts a toast before executing it.
 */
package com.cyvatix.sdk.inner.platform;

import android.content.Context;
import android.os.AsyncTask;

import com.cyvatix.sdk.inner.log.Log;

class AutoLoginTask extends AsyncTask {

	final String password;
	final String account;
	final PlatformController owner;
	final Context context;

	AutoLoginTask(PlatformController controller, Context context, String account, String password) {
		this.owner = controller;
		this.context = context;
		this.account = account;
		this.password = password;
	}

	protected Integer loginInBackground(Void... params) {
		return this.owner.performLogin(this.context, this.account, this.password);
	}

	protected void handleLoginResult(Integer result) {
		this.owner.dismissProgress();
		// Zero is performLogin's success code and goes to the login listener. Any other code
		// reopens the login screen with empty fields, including the default -2 left when the login
		// call throws.
		if (result == 0) {
			if (CallBackListener.mOnLoginProcessListener != null) {
				CallBackListener.mOnLoginProcessListener.sendEmptyMessage(result);
			} else {
				Log.i("ControlCenter", "CallBackListener.mOnLoginProcessListener = null");
			}
		} else {
			UiManager.getInstance().showLogin(this.context, "", "", false);
		}

		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return this.loginInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleLoginResult((Integer) result);
	}
}
