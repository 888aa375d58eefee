/*
 * Requests a payment order from PayApi in the background and hands the order id to the order-id
 * listener as a Message on the UI thread. An empty string signals failure, whether the request
 * threw or the response could not be parsed. On success the payment URL is also stored in the
 * SdkSession extras under payerURL.
 */
package com.cyvatix.sdk.inner.platform;

import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;

import com.cyvatix.sdk.inner.api.PayApi;
import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.log.Log;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.util.JsonMapParser;

import java.util.Map;

class OrderIdTask extends AsyncTask {

	final String cost;
	final String productName;
	final PlatformController owner;
	final String gameArea;

	OrderIdTask(PlatformController controller, String cost, String productName, String gameArea) {
		this.owner = controller;
		this.cost = cost;
		this.productName = productName;
		this.gameArea = gameArea;
	}

	protected String requestOrder(Void... params) {
		String response;
		try {
			response = new PayApi().createOrder(this.cost, this.productName, this.gameArea);
		} catch (Exception ex) {
			ex.printStackTrace();
			response = "";
		}

		return response;
	}

	protected void handleOrderResult(String response) {
		// Parsing is skipped for an empty response, which passes through unchanged. The data
		// object must hold order_id and pay_url, since a missing key throws on toString and
		// empties the result.
		if (!TextUtils.isEmpty(response)) {
			try {
				Map data = JsonMapParser.parseJsonToMap(HttpUtility.getJsonValue(response, "data"));
				response = data.get("order_id").toString();
				SdkSession.putExtra("payerURL", data.get("pay_url").toString());
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.i("ControlCenter", ex.toString());
				response = "";
			}
		}

		if (CallBackListener.mGetOrderIDListener != null) {
			Message message = new Message();
			// obj carries the order id string, or an empty string on failure.
			message.obj = response;
			CallBackListener.mGetOrderIDListener.sendMessage(message);
		} else {
			Log.i("ControlCenter", "CallBackListener.mGetOrderIDListener = null");
		}

		super.onPostExecute(response);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return this.requestOrder((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleOrderResult((String) result);
	}
}
