/*
 * Carries the notice arguments and a config string into runOnUiThread, so startShowAGSDKNotice
 * runs on the UI thread with either a fresh response body or the old config held by
 * StaleGameConfigCallback.
 */
package com.dornero.android.tencent.agsdk;

import android.app.Activity;

/**
 * Shows the notice with a given config.
 */
class ShowNoticeTask implements Runnable {
	private final AGSdkPlugin plugin;
	private final Activity activity;
	private final int msgType;
	private final String msgId;
	private final String configStr;

	ShowNoticeTask(AGSdkPlugin plugin, Activity activity, int msgType, String msgId, String configStr) {
		this.plugin = plugin;
		this.activity = activity;
		this.msgType = msgType;
		this.msgId = msgId;
		this.configStr = configStr;
	}

	@Override
	public void run() {
		plugin.startShowAGSDKNotice(activity, msgType, msgId, configStr);
	}
}
