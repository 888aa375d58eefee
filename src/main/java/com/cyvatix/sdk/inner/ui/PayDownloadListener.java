/*
 * Handles downloads requested by the payment WebView by logging the URL and handing it to the
 * stock Android browser activity, named by its explicit class.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.cyvatix.sdk.inner.log.Log;

class PayDownloadListener implements DownloadListener {
	PayDownloadListener(FragmentPay pay, WebView view) {
		this.pay = pay;
		this.view = view;
	}

	final FragmentPay pay;
	final WebView view;

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		try {
			Uri uri = Uri.parse(url);
			Log.e("NotSupportURL", uri.toString());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// With an explicit class, startActivity throws if that browser is not installed; the
			// catch then only logs the error, and the download does not happen.
			intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
			view.getContext().startActivity(intent);
		} catch (Exception e) {
			Log.e("DownLoadEorror", e.toString());
		}
	}
}
