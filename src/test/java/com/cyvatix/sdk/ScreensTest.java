/*
 * Checks the login, register and forgotten-password screens and the restart path, driven as a
 * player would through the dialogs shown in the activity the SDK starts. Bad input must be
 * rejected with a toast before any request is sent, which the tests prove by finding only the
 * start-up service on the server.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.CheckBox;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.SDKResources.id;
import com.cyvatix.sdk.inner.platform.PlatformController;
import com.cyvatix.sdk.inner.ui.ActivityBase;
import com.cyvatix.sdk.inner.ui.LoginDialog;
import com.cyvatix.sdk.inner.ui.RegisterDialog;
import com.cyvatix.sdk.inner.util.SdkUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends SdkTestCase {

    @Test
    public void loginScreenIsFilledWithTheSavedAccount() {
        // A saved account makes login open the login dialog with both fields filled from it.
        SdkUtils.saveAccount(game, new String[] {"player1", "secret1"});
        PlatformController.getInstance().login(game, onLogin);
        openScreen();
        Dialog login = dialog();
        assertTrue(login instanceof LoginDialog);
        assertEquals("player1", text(login, id.qiqu_login_accout_et));
        assertEquals("secret1", text(login, id.qiqu_login_password_et));

        type(login, id.qiqu_login_accout_et, "abc");
        click(login, id.qiqu_login_login_btn);
        // A three-letter account is rejected on the spot with the account-check toast; the
        // progress view stays hidden and only sdk.game.initsdk has reached the server.
        assertEquals(game.getString(SDKResources.string.qiqu_91acount_check), ShadowToast.getTextOfLatestToast());
        assertFalse(login.findViewById(id.qiqu_login_progress).isShown());
        assertEquals(Arrays.asList("sdk.game.initsdk"), services());

        // Cancelling the login dialog reports -1 to the login listener.
        login.cancel();
        waitFor(() -> events.contains("login -1"));
    }

    @Test
    public void registerScreenChecksItsInput() {
        PlatformController.getInstance().login(game, onLogin);
        openScreen();
        Dialog register = dialog();
        assertTrue(register instanceof RegisterDialog);
        // With no saved account the register dialog opens, already suggesting an eight-digit
        // account and a six-digit password.
        assertTrue(text(register, id.qiqu_reg_account_et).matches("\\d{8}"));
        assertTrue(text(register, id.qiqu_reg_password1_et).matches("\\d{6}"));

        // With the agreement box unchecked, the first press is refused with the agreement toast.
        click(register, id.qiqu_reg_login_btn);
        assertEquals("必须同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(id.qiqu_reg_agreement_cb)).setChecked(true);
        // A space and then Chinese characters are each refused with their own toast, three toasts
        // in all, and none of them sends a request.
        type(register, id.qiqu_reg_account_et, "play er1");
        click(register, id.qiqu_reg_login_btn);
        assertEquals("账号或密码中不能包含空格", ShadowToast.getTextOfLatestToast());
        type(register, id.qiqu_reg_account_et, "玩家1234");
        click(register, id.qiqu_reg_login_btn);
        assertEquals("账号密码中不能包含中文", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(Arrays.asList("sdk.game.initsdk"), services());

        // The back link on the register dialog brings up the login dialog.
        click(register, id.qiqu_reg_goback_tv);
        assertTrue(dialog() instanceof LoginDialog);
    }

    @Test
    public void forgottenPasswordReturnsToLoginWithTheAccount() {
        SdkUtils.saveAccount(game, new String[] {"player1", "secret1"});
        PlatformController.getInstance().login(game, onLogin);
        ActivityBase screen = openScreen();
        // With checkActivities on, Robolectric fails when an activity that the manifest does not
        // declare is started.
        shadowOf(game.getApplication()).checkActivities(true);
        click(dialog(), id.qiqu_login_forget_password);

        // The forgotten-password view is shown in the same screen, and its acknowledge button
        // brings back the login dialog still holding the saved account.
        assertTrue(screen.findViewById(id.qiqu_forget_method1).isShown());
        screen.findViewById(id.qiqu_forget_iknow_btn).performClick();
        Dialog login = dialog();
        assertTrue(login.isShowing());
        assertEquals("player1", text(login, id.qiqu_login_accout_et));
    }

    @Test
    public void restartClearsTheSavedAccountAndRelaunchesTheGame() {
        // The package manager is given a launcher activity, so the SDK can find the game's entry
        // to start again.
        ComponentName launcher = new ComponentName(game.getPackageName(), "com.example.game.MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        SdkUtils.saveAccount(game, new String[] {"player1", "secret1"});

        // With restart required, login clears the saved account and starts the launcher activity
        // registered above.
        PlatformController.getInstance().setRestartRequired(true);
        PlatformController.getInstance().login(game, onLogin);
        assertEquals("", SdkUtils.getPreference(game, "qiqu_account"));
        assertEquals(launcher, shadowOf(game).getNextStartedActivity().getComponent());
    }
}
