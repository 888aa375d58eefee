/*
 * Declares no fields or methods, only the public class itself.
 */
package com.cyvatix.sdk.inner.platform;

public class PlatformBase {
}
