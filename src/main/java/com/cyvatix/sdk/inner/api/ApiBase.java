/*
 * Turns a non-200 HTTP response into an exception, so a subclass can treat reaching the line after
 * checkResponse as success.
 */
package com.cyvatix.sdk.inner.api;

import com.cyvatix.sdk.inner.net.HttpResponse;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.net.NetworkException;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeoutException;

public class ApiBase extends HttpUtility {
    protected void checkResponse(HttpResponse response) throws Exception {
        if (response.code != HttpURLConnection.HTTP_OK) {
            // A 408 status becomes a TimeoutException; every other non-200 code becomes a
            // NetworkException carrying the code and the body.
            if (response.code == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                throw new TimeoutException();
            }
            throw new NetworkException("服务器异常:" + response.code + "|result:" + response.body);
        }
    }
}
