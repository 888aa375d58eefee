/*
 * Sends the registration request on a background thread and handles the reply on the main thread.
 * The response is read as JSON whose state object holds a code and a msg. Code 0 means success;
 * any other code shows msg as a toast. On success the credentials are saved and the owning
 * RegisterDialog's onRegisterResult continues the flow.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.cyvatix.sdk.inner.api.GameApi;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.platform.UiManager;
import com.cyvatix.sdk.inner.util.JsonMapParser;
import com.cyvatix.sdk.inner.util.SdkUtils;

import java.util.Map;

@SuppressWarnings("ALL")
class RegisterTask extends AsyncTask<Void, Integer, String> {
    final RegisterDialog dialog;
    final String username;
    final String password;
    final Context context;

    RegisterTask(RegisterDialog dialog, String username,
                 String password, Context context) {
        this.dialog = dialog;
        this.username = username;
        this.password = password;
        this.context = context;
    }

    protected String doInBackground(Void... vs) {
        return new GameApi().register(username, password);
    }

    protected void onPostExecute(String response) {
        // Cleared first, before any parsing, so the dialog accepts clicks again even if the
        // response cannot be read.
        dialog.registering = false;

        UiManager.dismissDialog();
        try {
            String stateStr = HttpUtility.getJsonValue(response, "state");
            Map<String, Object> stateMap = JsonMapParser.parseJsonToMap(stateStr);
            int status = SdkUtils.parseStatus(stateMap.get("code").toString());
            if (status != 0) {
            	SdkUtils.showToast(context, stateMap.get("msg").toString());
            }
            switch (status) {
                case 0: {
                    Toast.makeText(context, SDKResources.string.qiqu_register_success, Toast.LENGTH_SHORT).show();
                    SdkUtils.saveAccount(context, new String[]{username, password});
                    dialog.onRegisterResult(status, context, username, password);
                }
                break;
                default: {
                	SdkUtils.showToast(context, stateMap.get("msg").toString());
                }
                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPostExecute(response);
    }
}
