/*
 * Wraps one ProgressDialog for an activity; the back key can cancel it and fire the listener set
 * here, while touches outside the dialog cannot.
 */
package com.dornero.android.payment.xiaomi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * The loading dialog shown while logging in and paying; the user may cancel it.
 */
class LoadingDialog {
	private final ProgressDialog dialog;
	final Activity activity;

	LoadingDialog(Activity activity) {
		this.activity = activity;
		dialog = new ProgressDialog(activity);
		dialog.setMessage("登录中，请稍候...");
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
	}

	// 用户取消时执行
	void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		dialog.setOnCancelListener(listener);
	}

	void show() {
		// show and dismiss check isShowing first, so a second call in a row does nothing.
		if(!dialog.isShowing()) {
			dialog.show();
		}
	}

	void dismiss() {
		if(dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
