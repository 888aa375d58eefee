/*
 * Presents the account login dialog and runs the login. onCreate prefills the fields from the
 * login_account and login_password arguments and wires every control to onClick, plus the focus
 * and cancel listeners. The login button validates input, shows a spinning progress layout,
 * registers a LoginHandler with UiManager and starts a LoginThread. The thread calls the account
 * service off the main thread and posts its status code to whatever handler UiManager holds at
 * that moment. The loggingIn flag makes onClick ignore clicks while a request is in flight; the
 * handler clears it, or failed validation clears it at once.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.platform.UiManager;
import com.cyvatix.sdk.inner.util.JsonMapParser;
import com.cyvatix.sdk.inner.util.SdkUtils;

import java.util.Map;

public class LoginDialog extends BaseDialog implements View.OnClickListener{
	

	public LoginDialog(Context context, Bundle bundle) {
		super(context, bundle);
	}
	
	/**
	 * Package-visible so that the focus listeners and LoginHandler can read and change these
	 * views.
	 */
	EditText accountInput;
	EditText passwordInput;
	LinearLayout progressLayout;
	ImageView loadingIcon;
	private Button loginButton;
	private TextView forgetPasswordView;
	private TextView newUserView;
	ImageView clearAccountIcon;
	ImageView clearPasswordIcon;

	boolean loggingIn = false;
	
	private boolean rememberLogin = false;
	
	private String initialPassword = "";

	/**
	 * Built on the thread that constructs the dialog, so LoginThread's result message is handled
	 * on that thread, where the views may be touched.
	 */
	private Handler handler = new LoginHandler(this);

	private void attemptLogin() {

		this.loggingIn = true;

		// Both values are trimmed, so surrounding spaces neither count toward the length checks
		// nor reach the server.
		String _account = accountInput.getText().toString().trim();
		String _password = passwordInput.getText().toString().trim();

		if (validateInput(_account, _password)) {

			progressLayout.setVisibility(View.VISIBLE);
			final Animation _loadingAnim = AnimationUtils.loadAnimation(context, SDKResources.anim.qiqu_login_anim);
			_loadingAnim.setInterpolator(new LinearInterpolator());
			loadingIcon.startAnimation(_loadingAnim);
			// The handler is registered before the thread starts, so the thread's result message
			// has a target.
			UiManager.setHandler(handler);
			startLogin(context, _account, _password, rememberLogin);
		} else {
			this.loggingIn = false;
		}
	}

	/**
	 * 开始登录
	 */
	public void startLogin(Context pContext, String pAccount, String pPassword, boolean pRemember) {
		// Each call starts a new thread; only the loggingIn check in onClick prevents repeated
		// calls.
		new LoginThread(pContext, pAccount, pPassword, pRemember).start();
	}

	/**
	 * Requires an account of at least 4 characters and a password of at least 6. The account is
	 * checked first, so only the first failure is toasted; for example, account abc fails whatever
	 * the password is.
	 */
	public boolean validateInput(String _account, String _password) {
		if (_account == null || _account.length() < 4) {
			Toast.makeText(context, SDKResources.string.qiqu_91acount_check, Toast.LENGTH_SHORT).show();
		} else if (_password == null || _password.length() < 6) {
			Toast.makeText(context, SDKResources.string.qiqu_password_null, Toast.LENGTH_SHORT).show();
		} else {
			// 验证通过
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {

		if (loggingIn) { // 正在登录中
			return;
		}

		if (v == loginButton) { // 直接登录
			Log.i("LoginDialog", "====>login_btn");
			attemptLogin();
		} else if (v == newUserView) { // 注册
			Log.i("LoginDialog", "====>new_user");
			Bundle _data = new Bundle();
			// Registration opens with an account and password generated by SdkUtils, which prefill
			// the registration fragment.
			_data.putString("register_account", SdkUtils.randomDigits());
			_data.putString("register_password", SdkUtils.randomPin());
			UiManager.showFragment("tag_fragment_reg", _data);
		} else if (v == progressLayout) { // 登录动画
			loadingIcon.clearAnimation();
			progressLayout.setVisibility(View.GONE);
		} else if (v == forgetPasswordView) { // 去找回密码页面
			Log.i("LoginDialog", "====>forget_password");
			// If no activity can open the help page, startActivity throws, and the in-SDK
			// forgot-password fragment is shown instead with the typed account.
			try {
				Intent _intent = new Intent(Intent.ACTION_VIEW);
				_intent.setData(Uri.parse("http://m.sdk-portal.example/help.php?act=getpwd"));
				SdkSession.context.startActivity(_intent);
			} catch (Exception e) {
				Bundle _data = new Bundle();
				_data.putString("login_account", accountInput.getText().toString());
				UiManager.showFragment("tag_fragment_forget_password", _data);
			}
		} else if (v == clearAccountIcon) { // 清除用户
			// Clearing the account also empties the password field.
			accountInput.setText(null);
			passwordInput.setText(null);
			clearAccountIcon.setVisibility(View.GONE);
		} else if (v == clearPasswordIcon) { // 清除密码
			passwordInput.setText(null);
			clearPasswordIcon.setVisibility(View.GONE);
		} 
	}

	@Override
	protected void onCreate(Bundle bundle) {

		super.onCreate(bundle);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout _root = (LinearLayout) inflater.inflate(SDKResources.layout.qiqu_login, null);
		setContentView(_root);

		String _account = null;
		String _password = null;
		if (arguments != null) {
			_account = arguments.getString("login_account");
			_password = arguments.getString("login_password");
			rememberLogin = arguments.getBoolean("login_isinput");
		}
		accountInput = (EditText) _root.findViewById(SDKResources.id.qiqu_login_accout_et);
		passwordInput = (EditText) _root.findViewById(SDKResources.id.qiqu_login_password_et);
		accountInput.setText(_account);
		passwordInput.setText(_password);

		loginButton = (Button) _root.findViewById(SDKResources.id.qiqu_login_login_btn);
		forgetPasswordView = (TextView) _root.findViewById(SDKResources.id.qiqu_login_forget_password);
		newUserView = (TextView) _root.findViewById(SDKResources.id.qiqu_login_new_user);

		loginButton.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);
		newUserView.setOnClickListener(this);

		progressLayout = (LinearLayout) _root.findViewById(SDKResources.id.qiqu_login_progress);
		loadingIcon = (ImageView) _root.findViewById(SDKResources.id.qiqu_login_remote);
		progressLayout.setOnClickListener(this);
		progressLayout.setVisibility(View.GONE);

		clearAccountIcon = (ImageView) _root.findViewById(SDKResources.id.qiqu_login_del_account);
		clearPasswordIcon = (ImageView) _root.findViewById(SDKResources.id.qiqu_login_del_password);

		clearAccountIcon.setOnClickListener(this);
		clearPasswordIcon.setOnClickListener(this);

		initialPassword = passwordInput.getText().toString();

		// These listeners are set after the fields are filled, so prefilled text shows no clear
		// icon until a field gains focus.
		accountInput.setOnFocusChangeListener(new AccountFocusListener(this));
		passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));

		setOnCancelListener(new LoginCancelListener(this));
	}

	/**
	 * 尝试登录线程
	 */
	public class LoginThread extends Thread {

		private String account;
		private String password;
		private Context context;

		public LoginThread(Context pContext, String pAccount, String pPassword, boolean pRemember) {
			this.account = pAccount;
			this.password = pPassword;
			this.context = pContext;
		}

		/**
		 * Status starts at -2, so an exception anywhere, such as a missing state, code or sid key,
		 * still posts a non-zero status, and LoginHandler's default branch then resets the dialog.
		 * On code 0 it stores the account, password and sid in SdkSession and saves the
		 * credentials and the auto-login flag; on any other code it toasts the server's msg.
		 */
		@Override
		public void run() {
			int status = -2;
			try {

				String jsonResult = UiManager.getAccountService().login(account, password);
				String _state = HttpUtility.getJsonValue(jsonResult, "state");
				Map stateMap = JsonMapParser.parseJsonToMap(_state);
				status = SdkUtils.parseStatus(stateMap.get("code").toString());

				if (status == 0) {
					String _data = HttpUtility.getJsonValue(jsonResult, "data");
					Map dataMap = JsonMapParser.parseJsonToMap(_data);
					SdkSession.account.setAccount(account);
					SdkSession.account.setPassword(password);
					SdkSession.accessToken = dataMap.get("sid").toString();

					SdkUtils.saveAccount(context, new String[] { account, password });
					SdkUtils.saveBoolean(context, "qiqu_is_auto_login", true);

				} else {
					SdkUtils.showToast(context, (String) stateMap.get("msg"));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// The handler is read at send time; if it has been cleared, the result is dropped.
			if (UiManager.getHandler() != null) UiManager.getHandler().sendEmptyMessage(status);

		}
	}

}
