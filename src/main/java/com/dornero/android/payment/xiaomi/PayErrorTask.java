/*
 * A Runnable that hands the callback one ERROR result; it keeps only the callback, and each run
 * sends one more result.
 */
package com.dornero.android.payment.xiaomi;

import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;

/**
 * Reports a failed pay.
 */
class PayErrorTask implements Runnable {
	private final PluginResultHandler paymentCallback;

	PayErrorTask(XiaomiPayPlugin plugin, PluginResultHandler paymentCallback) {
		this.paymentCallback = paymentCallback;
	}

	@Override
	public void run() {
		paymentCallback.onHandlePluginResult(new PluginResult(PluginResult.Status.ERROR, "xiaomi login failed"));
	}
}
