/*
 * A Runnable that asks AGSDKApi to hide the scroll notice each time it runs.
 */
package com.dornero.android.tencent.agsdk;

import com.tencent.agsdk.api.AGSDKApi;

/**
 * Hides the scroll notice.
 */
class HideScrollNoticeTask implements Runnable {
	HideScrollNoticeTask(AGSdkPlugin plugin) {
	}

	@Override
	public void run() {
		AGSDKApi.hideScrollNotice();
	}
}
