/*
 * Turns a user cancel of the loading dialog into a CANCEL result, but only while the plugin's
 * payDone flag is false, so a pay that PayListener already answered is not reported a second time.
 */
package com.dornero.android.payment.xiaomi;

import android.content.DialogInterface;

import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;

/**
 * The loading dialog's cancel: reports a cancel unless the pay is already done.
 */
class LoadingCancelListener implements DialogInterface.OnCancelListener {
	private final XiaomiPayPlugin plugin;
	private final PluginResultHandler paymentCallback;

	LoadingCancelListener(XiaomiPayPlugin plugin, PluginResultHandler paymentCallback) {
		this.plugin = plugin;
		this.paymentCallback = paymentCallback;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if(!plugin.payDone) {
			paymentCallback.onHandlePluginResult(new PluginResult(PluginResult.Status.CANCEL, "xiaomi pay canceled"));
		}
	}
}
