/*
 * Shows the login dialog's clear-account icon when the account field gains focus while holding
 * text, and hides that icon whenever the field loses focus.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

class AccountFocusListener implements View.OnFocusChangeListener {
	AccountFocusListener(LoginDialog owner) {
		this.owner = owner;
	}

	final LoginDialog owner;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String account = owner.accountInput.getText().toString();
		if (hasFocus) {
			if (account != null && !account.equals("")) {
				owner.clearAccountIcon.setVisibility(View.VISIBLE);
			}
		} else {
			owner.clearAccountIcon.setVisibility(View.GONE);
		}
	}
}
