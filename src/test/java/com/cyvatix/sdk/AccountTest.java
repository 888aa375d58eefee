/*
 * Drives account flows through the SDK's screens against the local server from SdkTestCase:
 * signing in with a saved account, registering and then being signed in, and signing out. Each
 * test puts accounts on the server directly through GameApi, starts login, opens the activity the
 * SDK launches, then types into the latest dialog and waits for toasts or for the events the
 * listeners record.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import com.cyvatix.sdk.inner.api.GameApi;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.SDKResources.id;
import com.cyvatix.sdk.inner.platform.CallBackListener;
import com.cyvatix.sdk.inner.platform.PlatformController;
import com.cyvatix.sdk.inner.ui.LoginDialog;
import com.cyvatix.sdk.inner.util.SdkUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends SdkTestCase {

    private final PlatformController sdk = PlatformController.getInstance();

    @Test
    public void signInWithTheRightPasswordOnly() {
        new GameApi().register("player1", "secret1");
        // Saving an account first makes login open the login dialog; with no saved account, as in
        // the next test, the register dialog opens.
        SdkUtils.saveAccount(game, new String[] {"player1", "secret1"});
        sdk.login(game, onLogin);
        openScreen();
        Dialog login = dialog();

        String wrong = game.getString(SDKResources.string.qiqu_input_form_error);
        type(login, id.qiqu_login_password_et, "secret2");
        click(login, id.qiqu_login_login_btn);
        // A wrong password only gets a toast: the progress view must be hidden again and no
        // session kept.
        waitFor(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.findViewById(id.qiqu_login_progress).isShown());
        assertFalse(sdk.isLoggedIn(game));

        type(login, id.qiqu_login_password_et, "secret1");
        click(login, id.qiqu_login_login_btn);
        // The right password reaches the login listener as code 0.
        waitFor(() -> events.contains("login 0"));
        assertTrue(sdk.isLoggedIn(game));
        assertEquals("player1", sdk.getAccount(game));
    }

    @Test
    public void signUpThenSignInAutomatically() {
        sdk.setRegisterListener(onRegister);
        sdk.login(game, onLogin);
        openScreen();
        Dialog register = dialog();
        ((CheckBox) register.findViewById(id.qiqu_reg_agreement_cb)).setChecked(true);

        new GameApi().register("taken1", "secret1");
        type(register, id.qiqu_reg_account_et, "taken1");
        click(register, id.qiqu_reg_login_btn);
        // A taken account name leaves the register dialog open so another name can be typed.
        waitFor(() -> "该账号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(register.isShowing());

        type(register, id.qiqu_reg_account_et, "newbie1");
        click(register, id.qiqu_reg_login_btn);
        // Registration reports to the register listener and then signs the new account in, so both
        // events have to arrive.
        waitFor(() -> events.contains("register 0") && events.contains("login 0"));
        assertTrue(ShadowToast.showedToast(game.getString(SDKResources.string.qiqu_register_success)));
        assertEquals("newbie1", sdk.getAccount(game));
    }

    @Test
    public void signOutOpensTheLoginScreenAgain() {
        signIn("player1", "secret1");
        assertTrue(sdk.isLoggedIn(game));
        sdk.logout(game, new CallBackListener.OnCallbackListener() {
            @Override
            public void onCallback(int code) {
                events.add("logout " + code);
            }
        });
        waitFor(() -> events.contains("logout 0"));
        assertFalse(sdk.isLoggedIn(game));
        // After logout the saved account preference reads back empty, and the next screen is the
        // login dialog again.
        assertEquals("", SdkUtils.getPreference(game, "qiqu_account"));
        openScreen();
        assertTrue(dialog() instanceof LoginDialog);
    }
}
