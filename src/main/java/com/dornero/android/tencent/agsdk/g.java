package com.dornero.android.tencent.agsdk;

import com.tencent.agsdk.api.AGSDKApi;

/**
 * Hides the scroll notice.
 */
class g implements Runnable {
	g(AGSdkPlugin plugin) {
	}

	@Override
	public void run() {
		AGSDKApi.hideScrollNotice();
	}
}
