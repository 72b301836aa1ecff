/*
 * Used while a stored config is being refreshed. Success works as in GameConfigCallback; a failure
 * is logged and the notice is still shown with the old config, so a failed refresh still leads to
 * a show.
 */
package com.dornero.android.tencent.agsdk;

import android.app.Activity;

/**
 * Answer of the request that refreshes a stale config: as GameConfigCallback, and on failure it
 * shows with the old config.
 */
class StaleGameConfigCallback extends GameConfigCallback {
	private final String oldConfigStr;

	StaleGameConfigCallback(AGSdkPlugin plugin, Activity activity, int msgType, String msgId, String oldConfigStr) {
		super(plugin, activity, msgType, msgId);
		this.oldConfigStr = oldConfigStr;
	}

	@Override
	public void onFailure(Exception error) {
		super.onFailure(error);
		activity.runOnUiThread(new ShowNoticeTask(plugin, activity, msgType, msgId, oldConfigStr));
	}
}
