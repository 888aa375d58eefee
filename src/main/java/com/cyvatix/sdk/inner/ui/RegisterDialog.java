/*
 * Shows the account registration form and checks the typed account and password locally. Valid
 * input goes to a RegisterTask, which calls the server off the main thread. The registering flag
 * is set in startRegister and cleared by the task's onPostExecute, and it blocks repeated taps
 * while a request is in flight. On a success code the task calls onRegisterResult, which saves the
 * account, closes registration and starts auto-login. Going back or cancelling instead reopens the
 * login fragment with the session's stored credentials.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.platform.CallBackListener;
import com.cyvatix.sdk.inner.platform.PlatformController;
import com.cyvatix.sdk.inner.platform.UiManager;
import com.cyvatix.sdk.inner.util.SdkUtils;
import com.cyvatix.sdk.inner.util.StringUtils;

/**
 * 注册界面
 */
public class RegisterDialog extends BaseDialog implements View.OnClickListener {
    /**
     * True from startRegister until RegisterTask.onPostExecute runs, and package-private so the
     * task can clear it. While it is true, onClick ignores every click and startRegister returns
     * at once.
     */
    boolean registering = false;
    private EditText accountEdit = null;
    private EditText passwordEdit = null;
    private Button registerButton = null;
    private CheckBox agreementCheck;
    private TextView goBackView;

    public RegisterDialog(Context context, Bundle bundle) {
        super(context, bundle);
    }

    /**
     * Returns null when the input is acceptable, otherwise the message for the first failing rule.
     * The rules run in order: either field empty, account under 3 chars, password under 6,
     * non-Latin-1 characters in the account, then a space in either field. For example, account
     * "ab" with password "123456" stops at the account length rule. Any exception from the string
     * helpers yields a generic input-error message.
     */
    private String validateInput(String account, String password) {
        String errorStr = null;
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            errorStr = "账号或密码都不能为空！";
        } else if (account.length() < 3) {
            errorStr = "账号不能低于3位字符";
        } else if (password.length() < 6) {
            errorStr = "密码不能低于6位字符";
        } else {
            try {
                if (StringUtils.containsNonLatin1(account)) {
                    errorStr = "账号密码中不能包含中文";
                } else if (StringUtils.containsSpace(account)
                        || StringUtils.containsSpace(password)) {
                    errorStr = "账号或密码中不能包含空格";
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorStr = "账号密码输入错误";
            }
        }
        return errorStr;
    }

    /**
     * Prefills the form from the register_account and register_password entries of the dialog's
     * arguments, and does nothing when the arguments bundle is null.
     */
    private void fillSavedAccount() {
        if (arguments == null)
            return;
        String account = arguments.getString("register_account");
        String password = arguments.getString("register_password");
        accountEdit.setText(account);
        passwordEdit.setText(password);
    }


    /**
     * Forwards the status to the registered listener as an empty message whose what is the status,
     * whether or not it succeeded. Only status 0 saves the credentials, finishes registration
     * through UiManager and starts automatic login with the same username and password.
     */
    final void onRegisterResult(int responseStatus, Context context,
                                String userName, String passWord) {
        if (CallBackListener.mRegisterListener != null) {
            CallBackListener.mRegisterListener.sendEmptyMessage(responseStatus);
        }
        if (responseStatus == 0) {
            SdkUtils.saveAccount(context, new String[]{userName, passWord});
            UiManager.finishRegister(responseStatus);
            PlatformController.getInstance().startAutoLogin(context, userName, passWord);
        }
    }

    private void startRegister(Context context, String username, String password) {
        // A second guard beside the one in onClick, so that only one RegisterTask is started at a
        // time.
        if (registering) {
            return;
        }
        registering = true;
        RegisterTask task = new RegisterTask(this, username,
                password, context);
        UiManager.showProgress(task, "正在注册......");
        task.execute();
    }

    public void onClick(View v) {
        if (registering)
            return;
        if (registerButton == v) {
            // Both fields are trimmed before validation, so leading and trailing spaces never
            // reach the space check; only inner spaces are rejected.
            String username = accountEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            // The agreement box is checked before any field validation, so while it is unchecked
            // no field error is ever shown.
            if (!agreementCheck.isChecked()) {
                Toast.makeText(context, "必须同意协议", Toast.LENGTH_SHORT).show();
                return;
            }

            String errorStr = validateInput(username, password);
            if (errorStr != null) {
                Toast.makeText(context, errorStr, Toast.LENGTH_SHORT).show();
            } else {
                startRegister(context, username, password);
            }

        } else if (v == goBackView) {
            Bundle bundle = new Bundle();
            bundle.putString("login_password", SdkSession.account.getPassword());
            bundle.putString("login_account", SdkSession.account.getAccount());
            UiManager.showFragment("tag_dialog_login", bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearlayout = (LinearLayout) inflater.inflate(
                SDKResources.layout.qiqu_register, null);

        // Content must be set before the dialog's own findViewById calls below, which look up the
        // checkbox and the back link in this layout.
        setContentView(linearlayout);

        accountEdit = (EditText) linearlayout
                .findViewById(SDKResources.id.qiqu_reg_account_et);
        passwordEdit = (EditText) linearlayout
                .findViewById(SDKResources.id.qiqu_reg_password1_et);
        registerButton = (Button) linearlayout
                .findViewById(SDKResources.id.qiqu_reg_login_btn);
        agreementCheck = (CheckBox) findViewById(SDKResources.id.qiqu_reg_agreement_cb);

        goBackView = (TextView) findViewById(SDKResources.id.qiqu_reg_goback_tv);
        registerButton.setOnClickListener(this);
        goBackView.setOnClickListener(this);
        // Runs only after the edit fields are bound, because it writes into them.
        fillSavedAccount();

        // Cancelling opens the login fragment, and dismissing clears the session's registerShown
        // flag.
        setOnCancelListener(new RegisterCancelListener(this));
        setOnDismissListener(new RegisterDismissListener(this));
    }

}
