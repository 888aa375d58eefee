/*
 * Reopens the login fragment when the register dialog is cancelled. It passes the session's
 * current account and password under the login keys, the same data as the dialog's go-back path.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.platform.UiManager;

@SuppressWarnings("ALL")
class RegisterCancelListener implements DialogInterface.OnCancelListener {

    final RegisterDialog dialog;

    RegisterCancelListener(RegisterDialog registerDialog) {
        dialog = registerDialog;
    }

    public void onCancel(DialogInterface dialogInterface) {
        Bundle bundle = new Bundle();
        bundle.putString("login_account", SdkSession.account.getAccount());
        bundle.putString("login_password", SdkSession.account.getPassword());
        UiManager.showFragment("tag_dialog_login", bundle);
    }
}
