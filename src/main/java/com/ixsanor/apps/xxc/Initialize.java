/*
 * At startup, hands one activity to GlobalFunctions, WeixinProxy and MTAProxy, then to
 * Skynet.onCreate, which also passes it to the SDK runtime and AGSdkPlugin.
 */
package com.ixsanor.apps.xxc;

import android.app.Activity;

import com.dornero.android.Skynet;
import com.ixsanor.apps.xxc.mta.MTAProxy;
import com.ixsanor.apps.xxc.wxapi.WeixinProxy;

/**
 * 启动时把活动交给各模块.
 **/
public class Initialize {
	public static void initialize(Activity activity) {
		GlobalFunctions.initialize(activity);
		WeixinProxy.initialize(activity);
		MTAProxy.initialize(activity);
		Skynet.onCreate(activity);
	}//end of initialize
}//end of class Initialize
