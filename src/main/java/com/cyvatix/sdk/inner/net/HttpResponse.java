/*
 * Status code and decoded body text that HttpUtility.request returns.
 */
package com.cyvatix.sdk.inner.net;

public class HttpResponse {

    public int code;
    public String body;
}
