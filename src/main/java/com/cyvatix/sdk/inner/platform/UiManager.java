package com.cyvatix.sdk.inner.platform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import com.cyvatix.sdk.inner.api.GameApi;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.ui.ActivityBase;
import com.cyvatix.sdk.inner.ui.FragmentForgetPassword;
import com.cyvatix.sdk.inner.ui.FragmentPay;
import com.cyvatix.sdk.inner.ui.LoginDialog;
import com.cyvatix.sdk.inner.ui.RegisterDialog;

/**
 * Central UI manager for launching and dismissing SDK dialogs/fragments.
 */
public class UiManager {

	private static GameApi accountService;
	private static Dialog dialog;
	/**
	 * appContext is the context last passed to showLogin, showRegister or showPay and launches
	 * ActivityBase. activityContext is the hosting ActivityBase and is cleared by the finish
	 * methods.
	 */
	private static Context appContext = null;
	private static Context activityContext = null;
	private static UiManager instance = null;
	private static LoginDialog loginDialog = null;
	private static RegisterDialog registerDialog = null;
	private static Handler handler;

	private UiManager() {
	}

	/**
	 * Dismisses currently shown progress dialog.
	 */
	public static void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Closes login flow and dispatches final status to callback.
	 *
	 * @param resultCode login result code
	 */
	public static void finishLogin(int resultCode) {
		// The hosting activity is finished at most once. The listener is still notified after
		// activityContext has been cleared.
		if (activityContext != null) {
			dismissAll();
			((Activity) activityContext).finish();
			activityContext = null;
		}

		if (CallBackListener.mOnLoginProcessListener != null)
			CallBackListener.mOnLoginProcessListener.sendEmptyMessage(resultCode);
	}

	/**
	 * Sizes the window to 75% by 85% of the screen, e.g. 1080x1920 gives 810x1632.
	 */
	private static void sizeDialog(Dialog dialog) {
		WindowManager windowMgr = ((Activity) activityContext).getWindowManager();
		Display display = windowMgr.getDefaultDisplay();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		float width = 0.75F;
		float height = 0.85F;
		params.width = (int) (display.getWidth() * width);
		params.height = (int) (display.getHeight() * height);

		dialog.getWindow().setAttributes(params);
	}

	/**
	 * Sets current activity context used to render dialogs.
	 *
	 * @param activityContext activity context
	 */
	public static void setActivity(Context activityContext) {
		UiManager.activityContext = activityContext;
	}

	/**
	 * Shows a cancelable progress dialog tied to an async task.
	 *
	 * @param task background task that may be cancelled
	 * @param message progress message
	 */
	public static void showProgress(AsyncTask task, String message) {
		dismissDialog();
		dialog = ProgressDialog.show(activityContext, "", message, false, true, new SimpleCancelListener(task));
		// Unlike PlatformController's dialog, touching outside this one also cancels the task.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Sets the shared handler.
	 *
	 * @param handler message handler instance
	 */
	public static void setHandler(Handler handler) {
		UiManager.handler = handler;
	}

	/**
	 * Shows the requested SDK screen as fragment/dialog based on tag.
	 *
	 * @param fragmentTag target UI tag key
	 * @param args extras passed to target UI
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void showFragment(String fragmentTag, Bundle args) {
		// activityContext must be the ActivityBase set through setActivity. Unknown tags do
		// nothing, though a transaction is still begun.
		Activity activity = (Activity) activityContext;
		FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
		int id = SDKResources.id.qiqu_fragment_container;

		switch (fragmentTag) {
			case "tag_dialog_login":
				dismissAll();

				loginDialog = new LoginDialog(activityContext, args);
				loginDialog.show();
				sizeDialog(loginDialog);
				break;
			case "tag_fragment_reg":
				// Set here and not cleared in this class. While it is true, both this branch and
				// showRegister do nothing.
				if (!SdkSession.registerShown) {
					SdkSession.registerShown = true;
					dismissAll();

					registerDialog = new RegisterDialog(activityContext, args);
					registerDialog.show();
					sizeDialog(registerDialog);
				}
				break;
			case "tag_fragment_pay":
				// Blocks a second pay screen. Only finishPay clears the flag.
				if (!SdkSession.payInProgress) {
					SdkSession.payInProgress = true;
					dismissAll();

					ActivityBase activityBase = (ActivityBase) activityContext;
					activityBase.showContainer();

					FragmentPay fragment = FragmentPay.newInstance(args);
					// The fragment goes into the container made visible just above.
					ft.replace(id, fragment).commit();
				}
				break;
			case "tag_fragment_forget_password":
				dismissAll();

				((ActivityBase) activityContext).showContainer();

				FragmentForgetPassword forgetPassword = new FragmentForgetPassword();
				forgetPassword.setArguments(args);
				ft.replace(id, forgetPassword).commit();
				break;
		}
	}

	/**
	 * Returns the lazily created singleton {@link GameApi}.
	 *
	 * @return account service instance
	 */
	public static GameApi getAccountService() {
		if (accountService == null) {
			accountService = new GameApi();
		}
		return accountService;
	}

	/**
	 * Closes registration flow and dispatches final status to callback.
	 *
	 * @param resultCode register result code
	 */
	public static void finishRegister(int resultCode) {
		if (activityContext != null) {
			dismissAll();
			((Activity) activityContext).finish();
			activityContext = null;
		}

		if (CallBackListener.mRegisterListener != null) {
			CallBackListener.mRegisterListener.sendEmptyMessage(resultCode);
		}
	}

	/**
	 * Returns the global UI manager singleton.
	 *
	 * @return singleton instance
	 */
	public static UiManager getInstance() {
		if (instance == null) {
			instance = new UiManager();
		}
		return instance;
	}

	/**
	 * Closes payment flow and dispatches final status to callback.
	 *
	 * @param resultCode payment result code
	 */
	public static void finishPay(int resultCode) {
		// Cleared before anything else, so a new pay request is accepted even when no activity is
		// attached.
		SdkSession.payInProgress = false;
		if (activityContext != null) {
			dismissAll();
			((Activity) activityContext).finish();
			activityContext = null;
		}

		if (CallBackListener.mOnPayProcessListener != null)
			CallBackListener.mOnPayProcessListener.sendEmptyMessage(resultCode);
	}

	private void setContext(Context context) {
		appContext = context;
	}

	/**
	 * Returns the shared handler.
	 *
	 * @return shared handler
	 */
	public static Handler getHandler() {
		return handler;
	}

	/**
	 * Dismisses all known SDK dialogs/containers.
	 */
	public static void dismissAll() {
		if (loginDialog != null) {
			loginDialog.dismiss();
			loginDialog = null;
		}

		if (registerDialog != null) {
			registerDialog.dismiss();
			registerDialog = null;
		}

		// Assumes activityContext is an ActivityBase. The container is hidden while the activity
		// stays alive.
		if (activityContext != null) {
			ActivityBase activity = (ActivityBase) activityContext;
			activity.hideContainer();
		}
	}

	/**
	 * Starts activity host for registration prompt.
	 *
	 * @param context caller context
	 * @param account prefilled account
	 * @param password prefilled password
	 */
	public void showRegister(Context context, String account, String password) {
		// Returns silently while a register screen is flagged as shown.
		if (!SdkSession.registerShown) {
			setContext(context);
			Bundle args = new Bundle();
			args.putString("fragment_tag", "tag_fragment_reg");
			args.putString("register_account", account);
			args.putString("register_password", password);
			// The fragment_tag value matches one of the showFragment cases.
			Intent intent = new Intent(appContext, ActivityBase.class);
			intent.putExtras(args);
			appContext.startActivity(intent);
		}
	}

	/**
	 * Starts activity host for login prompt with prefilled credentials.
	 *
	 * @param context caller context
	 * @param account prefilled account
	 * @param password prefilled password
	 * @param autoLogin flag passed to the login screen as its input flag
	 */
	public void showLogin(Context context, String account, String password, boolean autoLogin) {
		// Unlike register and pay, this is not guarded by a flag, so every call starts a new
		// ActivityBase.
		setContext(context);
		Bundle args = new Bundle();
		args.putString("fragment_tag", "tag_dialog_login");
		args.putString("login_account", account);
		args.putString("login_password", password);
		// The autoLogin argument is stored under login_isinput.
		args.putBoolean("login_isinput", autoLogin);
		Intent intent = new Intent(appContext, ActivityBase.class);
		intent.putExtras(args);
		appContext.startActivity(intent);
	}

	/**
	 * Starts activity host for payment flow.
	 *
	 * @param context caller context
	 */
	public void showPay(Context context) {
		// Does nothing while payInProgress is true. The flag itself is set in showFragment, not
		// here.
		if (!SdkSession.payInProgress) {
			setContext(context);
			Bundle args = new Bundle();
			args.putString("fragment_tag", "tag_fragment_pay");

			Intent intent = new Intent(appContext, ActivityBase.class);
			intent.putExtras(args);
			appContext.startActivity(intent);
		}
	}
}
