/*
 * Base for SDK dialogs: applies the login dialog style, keeps the creating context and the
 * argument bundle for subclasses, and stops touches outside the dialog from closing it.
 */
package com.cyvatix.sdk.inner.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cyvatix.sdk.inner.base.SDKResources;

public class BaseDialog extends Dialog {
	public BaseDialog(Context context, Bundle arguments) {
		super(context, SDKResources.style.qiqu_LoginDialog);
		this.arguments = arguments;
		this.context = context;
	}
	
	protected Bundle arguments;
	protected Context context;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setCanceledOnTouchOutside(false);
	}
}
