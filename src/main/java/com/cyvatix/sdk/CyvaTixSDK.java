/*
 * Collects the app id, key, channel and context into one static AppInfo, then hands it to
 * PlatformController.init when wdInital runs, so the setters should be called first.
 */
package com.cyvatix.sdk;

import android.content.Context;

import com.cyvatix.sdk.inner.base.AppInfo;
import com.cyvatix.sdk.inner.platform.PlatformBase;
import com.cyvatix.sdk.inner.platform.PlatformController;

public class CyvaTixSDK extends PlatformBase {

    private static CyvaTixSDK instance = null;
	private static AppInfo appInfo = new AppInfo();

	private CyvaTixSDK() {

	}

	/**
	 * Creates the instance on the first call and returns that same object afterward.
	 */
	public static CyvaTixSDK getInstance() {
		if (instance == null) {
			instance = new CyvaTixSDK();
		}
		return instance;
	}

	public static void setAppId(String appId) {
		appInfo.setAppId(appId);
	}

	public static void setAppKey(String appKey) {
		appInfo.setAppKey(appKey);
	}

	public static void setChannel(String channel) {
		appInfo.setChannel(channel);
	}

	public static void setContext(Context ctx) {
		appInfo.setCtx(ctx);
	}

	public int wdInital() {
		return PlatformController.getInstance().init(appInfo);
	}
}
