/*
 * Sends the account and game-entry calls to one server endpoint. Each call reads the app id, key,
 * channel and device id from SdkSession, puts its fields into a JSON object, signs them with
 * SdkUtils.sign under a service name, and POSTs service, appid, URL-encoded data and sign as a
 * form body. checkResponse turns a non-200 status into an exception. The catch block prints any
 * failure inside the try and returns null, so callers get either null or the raw response body.
 */
package com.cyvatix.sdk.inner.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.net.HttpResponse;
import com.cyvatix.sdk.inner.util.DigestUtils;
import com.cyvatix.sdk.inner.util.SdkUtils;

import java.net.URLEncoder;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class GameApi extends ApiBase {

	/**
	 * Runs InitTask on a new cached thread pool so the init report goes out off the calling
	 * thread; executeOnExecutor needs API 11, which the annotation marks.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void startInit(Context context) {
        Executor executor = Executors.newCachedThreadPool();
		new InitTask(this).executeOnExecutor(executor);
	}

    public String login(String username, String password) {
        String channel = SdkSession.channel;
        String appid = SdkSession.appId;
        String sign_key = SdkSession.appKey;
        String udid = SdkSession.deviceId;
        String resultString = null;
        // The password is replaced by its digest before it goes into the JSON, so only the digest
        // is sent.
        password = DigestUtils.digest(password);
        JSONObject datajson = new JSONObject();
        try {
            datajson.put("username", username);
            datajson.put("passwd", password);
            datajson.put("udid", udid);
            datajson.put("channel", channel);
            // The signature is computed over the same service name, app id and JSON object that
            // the content string below sends.
            String sign_data = SdkUtils.sign("sdk.user.login", appid, sign_key, datajson);
            String content = "&service=sdk.user.login&appid=" + appid + "&data=" + URLEncoder.encode(datajson.toString(), "utf8")
                    + "&sign=" + sign_data;
            HttpResponse response = request("https://sdk.platform.example",
                    "utf8", content, HttpMethod.POST);
            checkResponse(response);
            resultString = response.body;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }

    public String register(String username, String password) {
        String channel = SdkSession.channel;
        String appid = SdkSession.appId;
        String sign_key = SdkSession.appKey;
        String udid = SdkSession.deviceId;
        String resultString = null;
        // Same digest, fields and signing as login; only the service name differs, sdk.user.reg
        // instead of sdk.user.login.
        password = DigestUtils.digest(password);
        JSONObject datajson = new JSONObject();
        try {
            datajson.put("username", username);
            datajson.put("passwd", password);
            datajson.put("udid", udid);
            datajson.put("channel", channel);
            String sign_data = SdkUtils.sign("sdk.user.reg", appid, sign_key, datajson);
            String content = "&service=sdk.user.reg&appid=" + appid + "&data=" + URLEncoder.encode(datajson.toString(), "utf8")
                    + "&sign=" + sign_data;
            HttpResponse response = request("https://sdk.platform.example",
                    "utf8", content, HttpMethod.POST);
            checkResponse(response);
            resultString = response.body;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }

    public String checkEnter(String serverId, String extends_) {
        // This read sits outside the try block, so SdkSession.account must be set, as after a
        // login; otherwise the exception reaches the caller instead of producing null.
        String username = SdkSession.account.getAccount();
        String channel = SdkSession.channel;
        String appid = SdkSession.appId;
        String sign_key = SdkSession.appKey;
        String udid = SdkSession.deviceId;
        String accessToken = SdkSession.accessToken;
        String resultString = null;
        JSONObject datajson = new JSONObject();
        try {
            datajson.put("username", username);
            // The session access token is sent under the key sid.
            datajson.put("sid", accessToken);
            datajson.put("serverid", serverId);
            datajson.put("udid", udid);
            datajson.put("channel", channel);
            String sign_data = SdkUtils.sign("sdk.game.checkenter", appid, sign_key, datajson);
            String content = "&service=sdk.game.checkenter&appid=" + appid + "&data=" + URLEncoder.encode(datajson.toString(), "utf8")
                    + "&sign=" + sign_data + "&extends=" + extends_;
            HttpResponse response = request("https://sdk.platform.example",
                    "utf8", content, HttpMethod.POST);
            checkResponse(response);
            resultString = response.body;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }
}
