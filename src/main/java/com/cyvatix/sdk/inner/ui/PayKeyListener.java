/*
 * Makes the back key step back through the payment WebView's history and consumes the event; with
 * no history it returns false, so the key is handled elsewhere.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

class PayKeyListener implements View.OnKeyListener {
	PayKeyListener(FragmentPay pay, WebView view) {
		this.pay = pay;
		this.view = view;
	}

	final FragmentPay pay;
	final WebView view;

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.view.canGoBack()) {
			this.view.goBack();
			return true;
		}
		return false;
	}
}
