/*
 * Forwards lifecycle and custom events to StatService, always with the activity saved by
 * initialize. Calls made before initialize pass a null activity, and a newer activity is used only
 * after initialize is called again.
 */
package com.ixsanor.apps.xxc.mta;

import android.app.Activity;

import com.tencent.stat.StatService;

/**
 * 封装腾讯MTA统计接口.
 **/
public class MTAProxy {
	static Activity activity = null;

	public static void initialize(Activity activity) {
		MTAProxy.activity = activity;
	}//end of initialize

	public static void onResume() {
		StatService.onResume(activity);
	}//end of onResume

	public static void onPause() {
		StatService.onPause(activity);
	}//end of onPause

	public static void trackCustomEvent(String eventId) {
		StatService.trackCustomEvent(activity, eventId);
	}//end of trackCustomEvent
}//end of class MTAProxy
