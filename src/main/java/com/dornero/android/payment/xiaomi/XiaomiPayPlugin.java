/*
 * Bridges the plugin framework's payment calls to the Xiaomi game-center SDK in offline mode. pay
 * shows a loading dialog and starts a Xiaomi login, handing the activity, pay data and callback to
 * a LoginListener. performXiaoMiPay builds a one-item offline purchase from the pay data's order
 * id and product code and passes results to a PayListener. onAppInit initializes the SDK with an
 * app id and key from runtime config, but only when the SDK class can be loaded.
 */
package com.dornero.android.payment.xiaomi;

import android.app.Activity;
import android.content.Context;

import com.s1.lib.internal.SdkRuntime;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.plugin.interfaces.AbstractPaymentPlugin;
import com.s1.lib.plugin.leisure.interfaces.OnAppInitListener;
import com.s1.lib.util.LogUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;

import java.util.HashMap;

public class XiaomiPayPlugin extends AbstractPaymentPlugin implements OnAppInitListener {
	private final String TAG = "XiaomiPayPlugin";
	boolean payDone;// 是否充值完成
	LoadingDialog loadingDialog;
	
	@Override
	public void pay(HashMap<String, Object> payData, PluginResultHandler paymentCallback) {
		Activity activity = (Activity)payData.get("context");
		// Reset at the start of every payment, before the dialog and login begin.
		payDone = false;
		showLoading(activity, paymentCallback);// 登陆中
		// 小米支付,支付前需要登陆操作（刷新context）
		MiCommplatform.getInstance().miLogin(activity, new LoginListener(this, activity, payData, paymentCallback));
	}
	
	void dismissLoading() {
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}
	
	private void showLoading(Activity activity, final PluginResultHandler paymentCallback) {
		if(loadingDialog == null || loadingDialog.activity != activity) {
			// Made again when a pay call comes from another activity, so it is shown in the one
			// now paying.
			loadingDialog = new LoadingDialog(activity);
		}
		// Set on every call, even when the dialog is reused, so a cancel is tied to the current
		// payment's callback rather than an earlier one.
		loadingDialog.setOnCancelListener(new LoadingCancelListener(this, paymentCallback));
		loadingDialog.show();
	}

	final void performXiaoMiPay(Activity activity, HashMap<String, Object> payData, PluginResultHandler paymentCallback) {
		String orderId = (String) payData.get("order.id");
		LogUtil.debug(TAG, "orderId:" + orderId);
		MiBuyInfoOffline miBuy = new MiBuyInfoOffline();
		// String.valueOf turns a missing code into the text "null" rather than a null reference.
		String code = String.valueOf(payData.get("code"));
		miBuy.setCpOrderId(orderId);
		miBuy.setProductCode(code);
		// Every purchase is for exactly one unit of the product.
		miBuy.setCount(1);
		LogUtil.debug(TAG, "code:" + code);
		PayListener onPayCallback = new PayListener(this, paymentCallback);
		MiCommplatform.getInstance().miUniPayOffline(activity, miBuy, onPayCallback);
	}

	void onPayErrorCallBack(final PluginResultHandler paymentCallback){
		post(new PayErrorTask(this, paymentCallback));
	}

	@Override
	protected void onInitialize(Context ctx) {
		
	}

	@Override
	public boolean isEnabled() {
		boolean serviceExists = false;
		try {
			// Passing false loads the class without running its static initializers; any
			// Throwable, such as NoClassDefFoundError, leaves the result false.
			Class.forName("com.xiaomi.gamecenter.sdk.MiCommplatform", false, getClass().getClassLoader());
			serviceExists = true;
		} catch (Throwable t) {
		}
		return serviceExists;
	}

	@Override
	public void onAppInit(Activity activity) {
		if(isEnabled()) {
			MiAppInfo appInfo = new MiAppInfo();
			String appId = SdkRuntime.getInstance().getConfigValue("xiaomi_AppId");
			String appKey = SdkRuntime.getInstance().getConfigValue("xiaomi_AppKey");
			appInfo.setAppId(appId);
			appInfo.setAppKey(appKey);
			appInfo.setAppType(MiGameType.offline);
			MiCommplatform.Init(activity, appInfo);
		}
	}
}
