package com.cyvatix.sdk.inner.platform;

import android.os.Handler;
import android.os.Message;

/**
 * Listeners that the game hands to the SDK. Results come as messages on the thread that created the
 * listener, except logout, which LogoutTask hands to onCallback directly on its own thread.
 */
public class CallBackListener {

	/**
	 * Static, so one listener of each kind exists at a time and a new one replaces the last.
	 * SdkTestCase clears every public field here by reflection, so a listener field must stay
	 * public and static.
	 */
	public static OnLoginProcessListener mOnLoginProcessListener = null;
	public static OnPayProcessListener mOnPayProcessListener = null;
	public static OnCallbackOrderIDListener mGetOrderIDListener = null;
	public static OnCallbackListener mRegisterListener = null;
	public static OnCallbackListener mLogoutListener = null;
	public static OnExitPlatformListener mExitPlatformListener = null;

	/**
	 * The no-argument Handler constructor binds to the creating thread's Looper. A listener must
	 * be made on a thread that has one, and its results run there.
	 */
	public abstract static class OnLoginProcessListener extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// The result code travels in msg.what.
			onLoginProcess(msg.what);
		}

		public abstract void onLoginProcess(int code);
	}

	public abstract static class OnPayProcessListener extends Handler {
		@Override
		public void handleMessage(Message msg) {
			onPayProcess(msg.what);
		}

		public abstract void onPayProcess(int code);
	}

	public abstract static class OnCallbackOrderIDListener extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj must hold a String, or the cast throws ClassCastException.
			onCallbackOrderID((String) msg.obj);
		}

		public abstract void onCallbackOrderID(String orderId);
	}

	public abstract static class OnCallbackListener extends Handler {
		@Override
		public void handleMessage(Message msg) {
			onCallback(msg.what);
		}

		public abstract void onCallback(int code);
	}

	public interface OnExitPlatformListener {
	}
}
