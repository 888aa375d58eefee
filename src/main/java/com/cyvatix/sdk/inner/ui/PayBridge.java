/*
 * Exposed to payment page scripts as jsObj; it holds only the owning FragmentPay.
 */
package com.cyvatix.sdk.inner.ui;

class PayBridge {
	PayBridge(FragmentPay pay) {
		this.pay = pay;
	}

	final FragmentPay pay;
}
