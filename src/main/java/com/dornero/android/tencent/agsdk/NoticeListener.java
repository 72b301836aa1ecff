/*
 * Logs each notice event and message id under the AGSdkPlugin tag; an event of show gives a line
 * starting with notice show, which is the prefix AGSdkPluginTest counts.
 */
package com.dornero.android.tencent.agsdk;

import com.s1.lib.util.LogUtil;
import com.tencent.agsdk.api.AGSDKListener;

/**
 * The listener given to AGSDKApi: logs what it hears.
 */
class NoticeListener implements AGSDKListener {
	@Override
	public void onNoticeEvent(String event, String msgId) {
		LogUtil.debug("AGSdkPlugin", "notice " + event + " " + msgId);
	}
}
