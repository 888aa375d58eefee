/*
 * Sends the sdk.game.initsdk report in the background for GameApi, using the owner's request
 * method with the same sign-and-post layout as the other calls. It returns 0 whether the request
 * is sent, skipped or fails. onPostExecute only passes that value on to the base AsyncTask
 * handler.
 */
package com.cyvatix.sdk.inner.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.util.SdkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

class InitTask extends AsyncTask<Void, Void, Integer> {

	/**
	 * GameApi whose inherited request method sends the report.
	 */
	final GameApi owner;

	InitTask(GameApi gameApi) {
		this.owner = gameApi;
	}

	@Override
	protected Integer doInBackground(Void... arg0) {
        return initInBackground(arg0);
	}

	// Reports the SDK start to the server; the response is not evaluated.
	protected Integer initInBackground(Void... arg0){
		String udid = SdkSession.deviceId;
		String channel = SdkSession.channel;
		String appid = SdkSession.appId;
		String sign_key = SdkSession.appKey;
		JSONObject datajson = new JSONObject();
		try {
			// Without a device id nothing is sent, and the task still returns 0.
			if (udid != null && !TextUtils.isEmpty(udid)) {
				datajson.put("udid", udid);
				datajson.put("channel", channel);
				String sign_data = SdkUtils.sign("sdk.game.initsdk", appid, sign_key,
						datajson);

				String content = "&service=sdk.game.initsdk&appid=" + appid
						+ "&data=" + URLEncoder.encode(datajson.toString(), "utf8")
						+ "&sign=" + sign_data;

				owner.request(
						"https://sdk.platform.example", "utf8",
						content, HttpUtility.HttpMethod.POST);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
        finishInit(result);
	}

    /**
     * Delegates to AsyncTask's default onPostExecute, so the result has no further effect.
     */
    protected void finishInit(Integer result) {
        super.onPostExecute(result);
    }
}
