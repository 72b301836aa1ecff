/*
 * Sends debug lines to the Android log under the fixed tag xxc.
 */
package com.ixsanor.apps.xxc.util;

import android.util.Log;

public class Logger {
	public static final String TAG = "xxc";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}//end of d
}//end of class Logger
