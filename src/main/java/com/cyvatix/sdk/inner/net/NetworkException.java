/*
 * Checked exception that carries only a message and no cause.
 */
package com.cyvatix.sdk.inner.net;

public class NetworkException extends Exception {

    public NetworkException(String message) {
        super(message);
    }
}
