/*
 * Shows the login dialog's clear-password icon when the password field gains focus while holding
 * text, and hides that icon whenever the field loses focus.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {
	PasswordFocusListener(LoginDialog owner) {
		this.owner = owner;
	}

	final LoginDialog owner;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String password = owner.passwordInput.getText().toString();
		if (hasFocus) {
			if (password != null && !password.equals("")) {
				owner.clearPasswordIcon.setVisibility(View.VISIBLE);
			}
		} else {
			owner.clearPasswordIcon.setVisibility(View.GONE);
		}
	}
}
