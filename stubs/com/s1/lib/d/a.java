// Stand-in for the payment SDK's cache (com.s1.lib): strings and longs kept in the app's
// SharedPreferences.
package com.s1.lib.d;

import android.content.Context;
import android.content.SharedPreferences;

import com.s1.lib.internal.SdkRuntime;

public class a {
    private static SharedPreferences prefs() {
        return SdkRuntime.getInstance().getContext().getSharedPreferences("s1_cache", Context.MODE_PRIVATE);
    }

    public static String a(String key) {
        return prefs().getString(key, null);
    }

    public static void a(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The long kept under key, -1 when there is none. */
    public static long c(String key) {
        return prefs().getLong(key, -1);
    }

    public static void a(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
