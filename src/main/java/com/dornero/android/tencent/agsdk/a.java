package com.dornero.android.tencent.agsdk;

import android.app.Activity;

/**
 * Answer of the request that refreshes a stale config: as e, and on failure it shows with the
 * old config.
 */
class a extends e {
	private final String oldConfigStr;

	a(AGSdkPlugin plugin, Activity activity, int msgType, String msgId, String oldConfigStr) {
		super(plugin, activity, msgType, msgId);
		this.oldConfigStr = oldConfigStr;
	}

	@Override
	public void onFailure(Exception error) {
		super.onFailure(error);
		activity.runOnUiThread(new d(plugin, activity, msgType, msgId, oldConfigStr));
	}
}
