/*
 * Lazily makes one shared instance whose public uniqueId stays null until something assigns it.
 */
package com.cyvatix.sdk.inner.device;

public class DeviceInfo {

	private static DeviceInfo instance = null;

	public String uniqueId;

	public static DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	}
}
