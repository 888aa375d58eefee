/*
 * Reports a login result of -1 to UiManager when the login dialog is cancelled, for example by the
 * back key, since touches outside the dialog cannot cancel it.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

import com.cyvatix.sdk.inner.platform.UiManager;

class LoginCancelListener implements DialogInterface.OnCancelListener {
	LoginCancelListener(LoginDialog owner) {
		this.owner = owner;
	}

	final LoginDialog owner;

	@Override
	public void onCancel(DialogInterface dialog) {
		UiManager.finishLogin(-1);
	}
}
