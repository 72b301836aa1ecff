/*
 * Continues the pay flow after the login answer. Success goes straight to performXiaoMiPay with
 * the same activity, data and callback, leaving the loading dialog up for the pay; any other code
 * closes the dialog and reports an error through the plugin.
 */
package com.dornero.android.payment.xiaomi;

import android.app.Activity;

import com.s1.lib.plugin.PluginResultHandler;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginListener;

import java.util.HashMap;

/**
 * The login answer: pays once logged in, else closes the loading dialog and reports the error.
 */
class LoginListener implements OnLoginListener {
	private final XiaomiPayPlugin plugin;
	private final Activity activity;
	private final HashMap<String, Object> payData;
	private final PluginResultHandler paymentCallback;

	LoginListener(XiaomiPayPlugin plugin, Activity activity, HashMap<String, Object> payData, PluginResultHandler paymentCallback) {
		this.plugin = plugin;
		this.activity = activity;
		this.payData = payData;
		this.paymentCallback = paymentCallback;
	}

	@Override
	public void onLoginResult(int code) {
		if(code == MiCommplatform.CODE_SUCCESS) {
			plugin.performXiaoMiPay(activity, payData, paymentCallback);
		} else {
			plugin.dismissLoading();
			// A plain dismiss does not fire the dialog's cancel listener, so no CANCEL is reported
			// alongside this error.
			plugin.onPayErrorCallBack(paymentCallback);
		}
	}
}
