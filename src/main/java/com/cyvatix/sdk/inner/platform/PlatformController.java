package com.cyvatix.sdk.inner.platform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvatix.sdk.inner.api.DefaultApi;
import com.cyvatix.sdk.inner.api.GameApi;
import com.cyvatix.sdk.inner.base.AppInfo;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.log.Log;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.util.JsonMapParser;
import com.cyvatix.sdk.inner.util.SdkUtils;

import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Core controller coordinating SDK lifecycle, account operations, and payment.
 */
public class PlatformController {

	private static final String TAG = "ControlCenter";

	private static DefaultApi accountStore = null;
	private static PlatformController instance = null;
	private static GameApi accountService = null;
	/**
	 * Set by loginWithTask. LoginTask casts it to Activity, so it must be an Activity context.
	 */
	Context context;
	private Dialog progressDialog;

	/**
	 * Creating the singleton replaces any GameApi that getAccountService had already created
	 * lazily.
	 */
	private PlatformController() {
		accountStore = new DefaultApi();
		accountService = new GameApi();
	}

	/**
	 * Replaces any open dialog. The back key cancels the task, but touching outside does not.
	 */
	private void showProgress(AsyncTask task, String message) {
		dismissProgress();
		progressDialog = ProgressDialog.show(this.context, "", message, false, true, new PlatformCancelListener(this, task));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * Returns the lazily initialized {@link GameApi} instance.
	 *
	 * @return game API instance
	 */
	public static GameApi getAccountService() {
		if (accountService == null) {
			accountService = new GameApi();
		}
		return accountService;

	}

	/**
	 * Returns the process-wide controller singleton.
	 *
	 * @return platform coordinator instance
	 */
	public static PlatformController getInstance() {
		if (instance == null) {
			instance = new PlatformController();
		}
		return instance;
	}

	/**
	 * Dismisses the progress dialog, if present.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Validates app configuration and seeds in-memory session fields.
	 *
	 * @param appInfo runtime identifying app data
	 * @return status code where {@code 0} means success
	 */
	public int init(AppInfo appInfo) {
		// Stays -4 unless appInfo, its context, app id and app key are all non-null. Channel may
		// be null.
		int code = -4;
		if (appInfo != null && appInfo.getCtx() != null && appInfo.getAppId() != null && appInfo.getAppKey() != null) {

			SdkSession.appId = appInfo.getAppId();
			SdkSession.appKey = appInfo.getAppKey();
			SdkSession.context = appInfo.getCtx();
			SdkSession.channel = appInfo.getChannel();
			SdkSession.deviceId = SdkUtils.getDeviceUniqueId(appInfo.getCtx());

			// The session fields are set first because SDKResources and the account service are
			// both given SdkSession.context.
			SDKResources.init(SdkSession.context);

			initAccountService(SdkSession.context);
			Log.i(TAG, "sdk version:" + getVersion());
			code = 0;
		}

		return code;
	}

	/**
	 * Opens payment flow after checking the logged-in state.
	 *
	 * @param orderId external order number
	 * @param cost payment amount; negative values become {@code 0}
	 * @param productName payment description
	 * @param gameArea server identifier
	 * @param context caller context for UI launch
	 * @param callback listener receiving payment decision
	 * @return status code where {@code 0} means request accepted
	 */
	public int pay(String orderId, int cost, String productName, String gameArea, Context context,
			CallBackListener.OnPayProcessListener callback) {
		// Returns -181 without touching the stored payment extras when no session token exists.
		if (!isLoggedIn(context)) {
			Toast.makeText(context, SDKResources.string.qiqu_no_login, Toast.LENGTH_SHORT).show();
			return -181;
		}
		// A null callback keeps any listener registered earlier.
		if (callback != null)
			CallBackListener.mOnPayProcessListener = callback;
		// Negative amounts are clamped, e.g. -5 is stored as 0. Positive values pass through
		// unchanged.
		if (cost < 0)
			cost = 0;
		// The extras are overwritten even when showPay then does nothing because payInProgress is
		// set. The method still returns 0 in that case.
		SdkSession.putExtra("orderID", orderId);
		SdkSession.putExtra("payCoin", cost);
		SdkSession.putExtra("payDesc", productName);
		SdkSession.putExtra("payServerId", gameArea);
		UiManager.getInstance().showPay(context);
		return 0;
	}

	/**
	 * Returns current SDK version string.
	 *
	 * @return SDK version
	 */
	public String getVersion() {
		return "1.0";
	}

	/**
	 * Enables debug logging unless it is disabled for this context.
	 *
	 * @param context caller context used for the check
	 */
	public void enableDebug(Context context) {
		if (!SdkUtils.isDebugDisabled(context))
			Log.setDebugMode();
	}

	/**
	 * Clears saved auth state and asynchronously invalidates the session.
	 *
	 * @param context caller context for session clearing
	 * @param callback logout completion callback
	 */
	public void logout(Context context, CallBackListener.OnCallbackListener callback) {
		// Saved credentials and the auto-login flag are cleared synchronously, before the
		// background session reset starts.
		SdkUtils.saveString(context, "qiqu_account", "");
		SdkUtils.saveString(context, "qiqu_password", "");
		SdkUtils.saveBoolean(context, "qiqu_is_auto_login", false);
		if (callback != null)
			CallBackListener.mLogoutListener = callback;
		clearSession(context);
	}

	/**
	 * Requests a payment order id from the platform API.
	 *
	 * @param context caller context
	 * @param callback callback receiving order id
	 * @param cost order cost
	 * @param productName product name
	 * @param gameArea game area
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void requestOrderId(Context context, CallBackListener.OnCallbackOrderIDListener callback, String cost,
			String productName, String gameArea) {
		if (callback != null)
			CallBackListener.mGetOrderIDListener = callback;
		// The listener is called from onPostExecute on the main thread.
		OrderIdTask task = new OrderIdTask(this, cost, productName, gameArea);
		task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
	}

	
	/**
	 * Handles input login request and registers process-level callback.
	 *
	 * @param context caller context for login UI/flow
	 * @param callback callback receiving login results
	 */
	public void login(Context context, CallBackListener.OnLoginProcessListener callback) {
		if (callback != null)
			CallBackListener.mOnLoginProcessListener = callback;
		// Auto-login stays off until performLogin succeeds again.
		SdkUtils.saveBoolean(context, "qiqu_is_auto_login", false);
		// When a restart is required, the stored account is cleared and the app's launch activity
		// is started instead of the login flow. The context must be an Activity.
		if (isRestartRequired()) {
			SdkUtils.saveString(context, "qiqu_account", "");
			Activity act = (Activity) context;
			PackageManager pm = act.getBaseContext().getPackageManager();
			android.content.Intent i = pm.getLaunchIntentForPackage(act.getBaseContext().getPackageName());
			i.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
		} else {
			// The autoLogin and redirectUrl arguments are ignored. A null callback keeps the
			// listener registered above.
			loginWithTask(context, false, "", null);
		}
	}

	/**
	 * Sends an account check request in the background when logged in.
	 *
	 * @param context caller context
	 * @param account account name
	 * @param password account password
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void checkAccount(Context context, String account, String password) {
		// Skipped silently when no session token exists.
		if (isLoggedIn(context)) {
			AccountQueryTask task = new AccountQueryTask(this, account, password);
			task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
		}
	}

	/**
	 * Launches async login flow to decide whether to auto-login or open login UI.
	 *
	 * @param context caller context
	 * @param autoLogin not used by this flow
	 * @param redirectUrl not used by this flow
	 * @param callback callback receiving login results
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void loginWithTask(Context context, boolean autoLogin, String redirectUrl,
			CallBackListener.OnLoginProcessListener callback) {
		if (callback != null) {
			CallBackListener.mOnLoginProcessListener = callback;
		}
		// Stored for LoginTask and the progress dialog, which both require an Activity.
		this.context = context;

		dismissProgress();

		LoginTask task = new LoginTask(this, context);
		String title = this.context.getString(SDKResources.string.qiqu_is_checking);
		// Backing out of this dialog cancels the task. LoginTask dismisses it once loading
		// finishes.
		showProgress(task, title);
		task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
	}

	/**
	 * Registers callback invoked on registration success/failure.
	 *
	 * @param callback callback receiving registration result
	 */
	public void setRegisterListener(CallBackListener.OnCallbackListener callback) {
		if (callback != null) {
			CallBackListener.mRegisterListener = callback;
		}
	}

	/**
	 * Registers callback invoked when user exits platform UI.
	 *
	 * @param callback callback receiving exit result
	 */
	public void setExitListener(CallBackListener.OnExitPlatformListener callback) {
		if (callback != null) {
			CallBackListener.mExitPlatformListener = callback;
		}
	}

	/**
	 * Overrides internal "restart required" flag.
	 *
	 * @param required whether flow should restart activity
	 */
	public void setRestartRequired(boolean required) {
		SdkSession.restartRequired = required;
	}

	/**
	 * Returns current session access token.
	 *
	 * @param context caller context
	 * @return access token string (may be {@code null})
	 */
	public Object getSessionId(Context context) {
		// The context is not consulted, because the token lives in SdkSession.
		return SdkSession.accessToken;
	}

	/**
	 * Starts asynchronous auto-login attempt using the given credentials.
	 *
	 * @param context caller context
	 * @param account stored account
	 * @param password stored password
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void startAutoLogin(Context context, String account, String password) {
		// The toast is queued on the UI thread while the login runs in the background, so the
		// context must be an Activity.
		dismissProgress();
		AutoLoginTask task = new AutoLoginTask(this, context, account, password);
		((Activity) context).runOnUiThread(new ShowAutoLoginToastRunnable(this, context));
		task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
	}

	/**
	 * Executes blocking login API call and persists session metadata on success.
	 *
	 * @param context caller context for persisting account/session
	 * @param account account name
	 * @param password account password
	 * @return operation status code where {@code 0} means success
	 */
	public int performLogin(Context context, String account, String password) {
		// Returns -2 when the request or parsing throws, e.g. on a missing code key. Only code 0
		// stores the token and credentials and turns auto-login on.
		int code = -2;
		Map data = null;
		Map resultMap = null;

		try {
			String response = accountService.login(account, password);

			String json = HttpUtility.getJsonValue(response, "state");

			resultMap = JsonMapParser.parseJsonToMap(json);
			code = SdkUtils.parseStatus(resultMap.get("code").toString());
			if (code == 0) {
				json = HttpUtility.getJsonValue(response, "data");
				data = JsonMapParser.parseJsonToMap(json);

				SdkSession.accessToken = data.get("sid").toString();
				SdkSession.account.setAccount(account);
				SdkSession.account.setPassword(password);
				SdkUtils.saveAccount(context, new String[] { account, password });
				SdkUtils.saveBoolean(context, "qiqu_is_auto_login", true);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			Log.i(TAG, "starAutoLogin exception:" + ex.toString());
		}

		return code;
	}

	/**
	 * Checks whether current session has a non-empty access token.
	 *
	 * @param context caller context
	 * @return {@code true} when session token is present
	 */
	public boolean isLoggedIn(Context context) {
		Object sessionId = getSessionId(context);
		// A null token, or one whose string form is empty, counts as logged out.
		return sessionId != null && !TextUtils.isEmpty(sessionId.toString());
	}

	/**
	 * Returns current account from persisted preferences when logged in.
	 *
	 * @param context caller context
	 * @return account name, or empty string when not logged in
	 */
	public String getAccount(Context context) {
		// Reads the saved preference, not SdkSession.account.
		return !isLoggedIn(context) ? "" : SdkUtils.getPreference(context, "qiqu_account");
	}

	/**
	 * Indicates whether current flow marks restart as required.
	 *
	 * @return restart-required flag
	 */
	public boolean isRestartRequired() {
		return SdkSession.restartRequired;
	}

	/**
	 * Initializes the account service with the given context.
	 *
	 * @param context application context
	 */
	public void initAccountService(Context context) {
		getAccountService().startInit(context);
	}

	/**
	 * Returns whether check-required flow is enabled.
	 *
	 * @param context caller context
	 * @return currently always {@code false}
	 */
	public boolean isCheckRequired(Context context) {
		// Because this returns false, LoginTask never takes the auto-login branch.
		return false;
	}

	/**
	 * Resets the session on a background thread, then reopens the login screen.
	 *
	 * @param context caller context
	 */
	public void clearSession(Context context) {
		// Each call starts a new thread. The listener fires on that thread, and the login screen
		// is posted to the main thread.
		Thread thread = new Thread(new LogoutTask(this, context));
		thread.start();
	}

}
