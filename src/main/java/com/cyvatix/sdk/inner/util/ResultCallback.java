/*
 * Receives the outcome of an operation as a result code and a message string.
 */
package com.cyvatix.sdk.inner.util;

public interface ResultCallback {

    void onResult(String code, String message);
}
