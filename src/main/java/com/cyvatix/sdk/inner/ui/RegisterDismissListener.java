/*
 * Clears the session's registerShown flag whenever the register dialog is dismissed, whatever
 * closed it.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

import com.cyvatix.sdk.inner.base.SdkSession;

class RegisterDismissListener implements DialogInterface.OnDismissListener {

    final RegisterDialog dialog;

    RegisterDismissListener(RegisterDialog registerDialog) {
        dialog = registerDialog;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        SdkSession.registerShown = false;
    }
}
