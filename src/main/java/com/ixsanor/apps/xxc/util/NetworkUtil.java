/*
 * Static checks of the device's active network through ConnectivityManager. Both return false on a
 * null context, a missing service or no active network rather than throwing.
 */
package com.ixsanor.apps.xxc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	
	/**
	 * 判断WIFI是否可用
	 * @return 是/否
	 */
	public static boolean isWifiAvailable(Context context){
		boolean result = false;
		
		if(context != null){
			ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connManager != null){
				NetworkInfo nwInfo = connManager.getActiveNetworkInfo();
				// Only the active network is examined, so Wi-Fi counts only when it is the active,
				// available connection.
				if( nwInfo != null && 
					nwInfo.isAvailable() &&  
					nwInfo.getType() == ConnectivityManager.TYPE_WIFI){
					result = true;
				}//end of if
			}//end of if
		}//end of if
		
		return result;
	}//end of isWifiAvailable
	
	/**
	 * 判断网络是否可用
	 * @return 是/否
	 */
	public static boolean isNetworkAvailable(Context context){
		boolean result = false;
		
		if(context != null){
			ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connManager != null){
				NetworkInfo nwInfo = connManager.getActiveNetworkInfo();
				// Any active network type counts here, mobile data included.
				if(nwInfo != null)
					result = nwInfo.isAvailable();
			}//end of if
		}//end of if
		
		return result;
	}//end of isNetworkAvailable
}//end of class NetworkUtil
