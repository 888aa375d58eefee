/*
 * Tracks page load progress for the payment WebView, showing a UiManager progress dialog while the
 * page loads and dismissing it when loading is nearly done. The other overrides defer to the
 * default behavior.
 */
package com.cyvatix.sdk.inner.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvatix.sdk.inner.platform.UiManager;

class PayChromeClient extends WebChromeClient {
	PayChromeClient(FragmentPay pay) {
		this.pay = pay;
	}

	final FragmentPay pay;

	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Below 90 the dialog is shown once per load, guarded by pay.loading; for example,
		// progress 10 and then 50 shows it once, and 90 or 100 dismisses it.
		if (newProgress >= 0 && newProgress < 90) {
			if (!pay.loading) {
				UiManager.showProgress(null, "正在加载，请稍后......");
				pay.loading = true;
			}
		} else {
			pay.loading = false;
			UiManager.dismissDialog();
		}
		super.onProgressChanged(view, newProgress);
	}
}
