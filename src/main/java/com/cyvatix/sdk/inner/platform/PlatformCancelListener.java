/*
 * Cancels the given AsyncTask, with interruption, when the controller's progress dialog is
 * cancelled, for example by the back key. A null task makes this a no-op.
 */
package com.cyvatix.sdk.inner.platform;

import android.content.DialogInterface;
import android.os.AsyncTask;

class PlatformCancelListener implements DialogInterface.OnCancelListener {

	final PlatformController owner;
	final AsyncTask task;

	PlatformCancelListener(PlatformController controller, AsyncTask task) {
		this.owner = controller;
		this.task = task;
	}

	public void onCancel(DialogInterface dialog) {
		if (this.task != null) {
			this.task.cancel(true);
		}

	}
}
