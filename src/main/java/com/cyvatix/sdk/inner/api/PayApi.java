/*
 * Handles two payment steps. createOrder signs and posts an order request built from session data,
 * plus server, role and extends, and returns the server body. submitPay loads the payment page
 * into a WebView by POSTing the amount to a URL read from the session extras.
 */
package com.cyvatix.sdk.inner.api;

import android.webkit.WebView;

import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.net.HttpResponse;
import com.cyvatix.sdk.inner.util.SdkUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class PayApi extends ApiBase {

    /**
     * Returns -1 if reading either extra or posting throws, and 1 once the post has been issued;
     * it does not wait for the page to load.
     */
    public int submitPay(WebView webView) {
        try {
            String payCoin = SdkSession.getExtra("payCoin").toString();
            String latest_payurl = SdkSession.getExtra("payerURL").toString();
            // Example: a payCoin of 30 gives the body &money=30, sent as bytes in the platform
            // default charset.
            String param = "&money=" + payCoin;
            webView.postUrl(latest_payurl, param.getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
        return 1;
    }

    public String createOrder(String serverId, String roleName, String extends_) {
        String username = SdkSession.account.getAccount();
        String channel = SdkSession.channel;
        String appid = SdkSession.appId;
        String sign_key = SdkSession.appKey;
        String udid = SdkSession.deviceId;
        String accessToken = SdkSession.accessToken;
        // Starts as an empty string rather than null, so a failed order returns an empty string,
        // unlike the GameApi calls, which return null.
        String resultString = "";
        JSONObject datajson = new JSONObject();
        try {
            datajson.put("username", username);
            datajson.put("sid", accessToken);
            datajson.put("server", serverId);
            datajson.put("udid", udid);
            datajson.put("channel", channel);
            datajson.put("role", roleName);
            datajson.put("extends", extends_);
            String sign_data = SdkUtils.sign("sdk.pay.fororder", appid, sign_key, datajson);
            String content = "&service=sdk.pay.fororder&appid=" + appid + "&data=" + URLEncoder.encode(datajson.toString(), "utf8")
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
}
