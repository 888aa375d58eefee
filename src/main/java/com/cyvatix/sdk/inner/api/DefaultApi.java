/*
 * Adds nothing to ApiBase; it only inherits the request method and the response check.
 */
package com.cyvatix.sdk.inner.api;

public class DefaultApi extends ApiBase {
}
