/*
 * Cancels the tied AsyncTask, interrupting it, when UiManager's progress dialog is cancelled by
 * the back key or an outside touch. A null task is ignored.
 */
package com.cyvatix.sdk.inner.platform;

import android.content.DialogInterface;
import android.os.AsyncTask;

final class SimpleCancelListener implements DialogInterface.OnCancelListener {
	final AsyncTask task;

	SimpleCancelListener(AsyncTask task) {
		this.task = task;
	}

	public void onCancel(DialogInterface dialog) {
		if (task != null) {
			task.cancel(true);
		}

	}
}
