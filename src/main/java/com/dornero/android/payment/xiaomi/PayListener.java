/*
 * Ends a pay: payDone is set before the loading dialog closes, so LoadingCancelListener ignores
 * any later cancel. The SDK code is then mapped to a status, and any code other than success or
 * cancel counts as ERROR.
 */
package com.dornero.android.payment.xiaomi;

import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayListener;

/**
 * The pay answer: marks the pay done, closes the loading dialog and reports the SDK's code.
 */
class PayListener implements OnPayListener {
	private final XiaomiPayPlugin plugin;
	private final PluginResultHandler paymentCallback;

	PayListener(XiaomiPayPlugin plugin, PluginResultHandler paymentCallback) {
		this.plugin = plugin;
		this.paymentCallback = paymentCallback;
	}

	@Override
	public void onPayResult(int code) {
		plugin.payDone = true;
		plugin.dismissLoading();
		PluginResult.Status status = PluginResult.Status.ERROR;
		if(code == MiCommplatform.CODE_SUCCESS) {
			status = PluginResult.Status.OK;
		} else if(code == MiCommplatform.CODE_CANCEL) {
			status = PluginResult.Status.CANCEL;
		}
		// The message carries the raw code, e.g. code 5 gives xiaomi pay code 5.
		paymentCallback.onHandlePluginResult(new PluginResult(status, "xiaomi pay code " + code));
	}
}
