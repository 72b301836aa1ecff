package com.dornero.android.payment.xiaomi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * The loading dialog shown while logging in and paying; the user may cancel it.
 */
class a {
	private final ProgressDialog dialog;
	final Activity c;

	a(Activity activity) {
		c = activity;
		dialog = new ProgressDialog(activity);
		dialog.setMessage("登录中，请稍候...");
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
	}

	// 用户取消时执行
	void a(DialogInterface.OnCancelListener listener) {
		dialog.setOnCancelListener(listener);
	}

	void a() {
		if(!dialog.isShowing()) {
			dialog.show();
		}
	}

	void b() {
		if(dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
