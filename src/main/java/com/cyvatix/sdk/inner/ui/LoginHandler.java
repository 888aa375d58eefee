/*
 * Receives LoginThread's status on the handler's thread. A status of -1 or 0 is forwarded to
 * UiManager.finishLogin; any other code stops the spinner, hides the progress layout and toasts an
 * input error. Every path then clears loggingIn and unregisters the handler from UiManager.
 */
package com.cyvatix.sdk.inner.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.platform.UiManager;

class LoginHandler extends Handler {
	LoginHandler(LoginDialog owner) {
		this.owner = owner;
	}

	final LoginDialog owner;

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case -1:
			UiManager.finishLogin(msg.what);
			break;
		case 0:
			UiManager.finishLogin(msg.what);
			break;
		default:
			owner.loadingIcon.clearAnimation();
			owner.progressLayout.setVisibility(View.GONE);
			Toast.makeText(owner.context, SDKResources.string.qiqu_input_form_error, Toast.LENGTH_SHORT).show();
			break;
		}

		owner.loggingIn = false;
		UiManager.setHandler(null);
	}
}
