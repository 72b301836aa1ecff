/*
 * Handles the game config answer. The body and the time the request was made are passed to
 * com.s1.lib.d.a.a under two keys, and the notice is then shown with that body on the UI thread; a
 * failure is only logged, and no notice shows.
 */
package com.dornero.android.tencent.agsdk;

import android.app.Activity;

import com.s1.lib.internal.n;
import com.s1.lib.util.LogUtil;

/**
 * Answer of the game config request: caches the config with the time of the request, then shows
 * the notice on the UI thread.
 */
class GameConfigCallback implements n {
	final AGSdkPlugin plugin;
	final Activity activity;
	final int msgType;
	final String msgId;
	/**
	 * Set when the callback is built, which is when the request goes out, not when the answer
	 * arrives.
	 */
	private final long reqTimeMillis = System.currentTimeMillis();

	GameConfigCallback(AGSdkPlugin plugin, Activity activity, int msgType, String msgId) {
		this.plugin = plugin;
		this.activity = activity;
		this.msgType = msgType;
		this.msgId = msgId;
	}

	@Override
	public void onSuccess(String body) {
		com.s1.lib.d.a.a("agsdk_plugin_game_config_data", body);
		com.s1.lib.d.a.a("agsdk_plugin_game_config_data_req_time", reqTimeMillis);
		activity.runOnUiThread(new ShowNoticeTask(plugin, activity, msgType, msgId, body));
	}

	@Override
	public void onFailure(Exception error) {
		LogUtil.debug("AGSdkPlugin", "game_config request failed: " + error);
	}
}
