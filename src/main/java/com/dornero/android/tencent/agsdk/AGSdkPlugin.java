/*
 * Wraps Tencent AGSDK notice display and lifecycle forwarding, all gated by the is_invoke_agsdk
 * runtime flag. showAGSDKNotice works from a game-config string keyed
 * agsdk_plugin_game_config_data. When that string is empty it requests new config. When the string
 * is present and its request time is under a day old, it shows the notice on the UI thread.
 * Otherwise it requests again, giving the callback the stale string. startShowAGSDKNotice parses
 * that config and decides from its sdk_switcher whether AGSDKApi.showNotice runs. The static
 * onActivity methods pass the host activity's lifecycle events to AGSDK.
 */
package com.dornero.android.tencent.agsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.s1.lib.internal.SdkRuntime;
import com.s1.lib.internal.n;
import com.s1.lib.internal.p;
import com.s1.lib.plugin.Plugin;
import com.tencent.agsdk.api.AGSDKApi;
import com.tencent.agsdk.module.notice.eMSG_NOTICETYPE;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AGSdkPlugin extends Plugin implements com.s1.lib.plugin.leisure.interfaces.a {
	
	private final static String TAG = AGSdkPlugin.class.getSimpleName();
	/**
	 * 1000*60*60*24 = 86,400,000 ms, one day; the product fits in an int before widening to long.
	 */
	private static final long CACHE_DURATION_MS = 1000 * 60 * 60 * 24;

	@Override
	protected void onInitialize(Context ctx) {}

	@Override
	public void showAGSDKNotice(final Activity activity, final int msgType, final String msgId, HashMap<String, Object> payData) {
		if(isInvoke()) {
			// 这里判断是否要展示公告牌(后台配置)
			// 获取缓存的游戏配置数据
			String configStr = com.s1.lib.d.a.a("agsdk_plugin_game_config_data");
			if(configStr == null || "".equals(configStr)) {
				// 请求游戏配置信息
				requestGameConfigData(2, payData, new GameConfigCallback(this, activity, msgType, msgId));
			} else {
				long reqTimeMillis = com.s1.lib.d.a.c("agsdk_plugin_game_config_data_req_time");
				long  curTimeMillis = System.currentTimeMillis();
				// A request time of -1 forces a new request. Example: a request one hour ago gives
				// 3,600,000 < 86,400,000, so the stored string is used without a request.
				if(-1 != reqTimeMillis && (curTimeMillis - reqTimeMillis) < CACHE_DURATION_MS) {
					activity.runOnUiThread(new ShowNoticeTask(this, activity, msgType, msgId, configStr));
				} else {
					// The stale string travels with the callback alongside the new request.
					requestGameConfigData(2, payData, new StaleGameConfigCallback(this, activity, msgType, msgId, configStr));
				}
			}
		}
	}

	@Override
	public void hideScrollNotice(final Activity activity) {
		if(isInvoke()) {
			activity.runOnUiThread(new HideScrollNoticeTask(this));
		}
	}
	
	final void startShowAGSDKNotice(Activity activity, int msgType, String msgId, String configStr) {
		try{
			JSONObject configObj = new JSONObject(configStr);
			// Missing result or sdk_switcher shows nothing. An sdk_switcher without
			// agsdk_notice_lock shows the notice. With the lock present, only a value of 0 shows
			// it.
			if (configObj.has("result")) {
				JSONObject resultObj = configObj.getJSONObject("result");
				if(resultObj.has("sdk_switcher")) {
					JSONObject swObj = resultObj.getJSONObject("sdk_switcher");
					if(swObj.has("agsdk_notice_lock")) {
						int value = swObj.getInt("agsdk_notice_lock");
						if(value == 0) {
							AGSDKApi.showNotice(eMSG_NOTICETYPE.getEnum(msgType), msgId);
						}
					} else {
						AGSDKApi.showNotice(eMSG_NOTICETYPE.getEnum(msgType), msgId);
					}
				}
			}
		} catch(Exception err) {
			// Any exception, such as malformed JSON or a non-integer lock, is printed and
			// swallowed, and no notice appears.
			err.printStackTrace();
		}
	}
	
	private void startShowAGSDKNotice(Activity activity, int msgType, String msgId) {
		AGSDKApi.showNotice(eMSG_NOTICETYPE.getEnum(msgType), msgId);
	}
	
	/**
	 * Only the text true, in any letter case, enables AGSDK; a missing, empty or other value turns
	 * every public entry point here into a no-op.
	 */
	private static boolean isInvoke() {
		String val = SdkRuntime.getInstance().getConfigValue("is_invoke_agsdk");
		return !TextUtils.isEmpty(val) && val.equalsIgnoreCase("true");
	}
	
	/**
	 * 请求游戏配置接口
	 */
	private void requestGameConfigData(int srcType, Map<String, ?> payData, n callback) {
		//获取请求参数
		HashMap multiParams = new HashMap();
		String consumerKey = (String) SdkRuntime.getInstance().getAttribute("consumer_key");
		String channelId = SdkRuntime.getInstance().getChannelId();
		multiParams.put("consumer_key", consumerKey);
		multiParams.put("channel_id", channelId);
		// Sent as a string; showAGSDKNotice always passes 2.
		multiParams.put("source_type", "" + srcType);
		if(payData != null) {
			// Pay data is copied last, so a key such as channel_id in payData overrides the value
			// set above.
			for(String key : payData.keySet()) {
				multiParams.put(key, payData.get(key));
			}
		}
		p.a("GET", "game_config", multiParams, 4353, null, callback);
	}

	public static void onActivityCreate(final Activity activity) {
		if(isInvoke()) {
			AGSDKApi.onCreate(activity);
			// A new NoticeListener is registered on every create.
			AGSDKApi.setListener(new NoticeListener());
		}
	}

	public static void onActivityRestart(final Activity activity) {
		if(isInvoke()) {
			AGSDKApi.onRestart(activity);
		}
	}

	public static void onActivityResume(final Activity activity) {
		if(isInvoke()) {
			AGSDKApi.onResume(activity);
		}
	}

	public static void onActivityNewIntent(Intent intent) {
		if(isInvoke()) {
			AGSDKApi.onNewIntent(intent);
		}
	}

	public static void onActivityPause(final Activity activity) {
		if(isInvoke()) {
			AGSDKApi.onPause(activity);
		}
	}

	public static void onActivityStop(final Activity activity) {
		if(isInvoke()) {
			AGSDKApi.onStop(activity);
		}
	}

	public static void onActivityDestroy(final Activity activity) {
		if(isInvoke()) {
			AGSDKApi.onDestroy(activity);
		}
	}
}
