// Plain stand-in for the Tencent MTA analytics SDK: it logs each report instead of sending it.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static final String TAG = "MTA";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        // The args are dropped here, while the MTA SDK reports them with the event.
        Log.d(TAG, "trackCustomEvent " + eventId);
    }
}
