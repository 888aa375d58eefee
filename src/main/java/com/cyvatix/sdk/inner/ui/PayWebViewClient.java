/*
 * Controls navigation in the payment WebView: load errors hide the view, certificate errors cancel
 * the load, http and https links load inside the WebView, and any other scheme goes to the system
 * as a view intent.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvatix.sdk.inner.log.Log;

class PayWebViewClient extends WebViewClient {
	PayWebViewClient(FragmentPay pay, WebView view) {
		this.pay = pay;
		this.view = view;
	}

	final FragmentPay pay;
	final WebView view;

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		this.view.setVisibility(View.GONE);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Invalid certificates are rejected
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true for every URL means the WebView never navigates on its own, so http and
		// https are loaded here explicitly. If no app handles another scheme, the failure is only
		// logged.
		if (url.startsWith("http:") || url.startsWith("https:")) {
			view.loadUrl(url);
		} else {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				this.view.getContext().startActivity(intent);
			} catch (Exception e) {
				Log.e("LoadUrlError", e.toString());
			}
		}
		return true;
	}
}
