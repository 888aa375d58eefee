/*
 * Handles the forgot-password screen's acknowledge button by returning to the login dialog,
 * carrying the account forward when one is set.
 */
package com.cyvatix.sdk.inner.ui;

import android.os.Bundle;
import android.view.View;

import com.cyvatix.sdk.inner.platform.UiManager;

class ForgetPasswordClickListener implements View.OnClickListener {
	ForgetPasswordClickListener(FragmentForgetPassword owner) {
		this.owner = owner;
	}

	final FragmentForgetPassword owner;

	@Override
	public void onClick(View v) {
		Bundle data = new Bundle();
		// A null account also passes this check and is stored as a null extra.
		if (!"".equals(owner.account)) {
			data.putString("login_account", owner.account);
		}
		UiManager.showFragment("tag_dialog_login", data);
	}
}
