/*
 * Shows a short fixed-text toast on the UI thread. startAutoLogin posts it with runOnUiThread just
 * before executing AutoLoginTask.
 */
package com.cyvatix.sdk.inner.platform;

import android.content.Context;
import android.widget.Toast;

class ShowAutoLoginToastRunnable implements Runnable {

	final PlatformController owner;
	final Context context;

	ShowAutoLoginToastRunnable(PlatformController controller, Context context) {
		this.owner = controller;
		this.context = context;
	}

	public void run() {
		Toast.makeText(this.context, "\u81ea\u52a8\u767b\u9646\u4e2d...", Toast.LENGTH_SHORT).show();
	}
}
