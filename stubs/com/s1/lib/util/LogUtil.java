// Stand-in for the payment SDK's logger (com.s1.lib).
package com.s1.lib.util;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
