// Plain stand-in for the China Mobile music billing SDK (a billing service, not rebuilt): its init
// and its pay call, which answers unpaid unless a test's own call sets it paid.
package com.cmsc.cmmusic.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class InitCmmInterface {
    public static final String TAG = "CmmSdk";
    public static final int CODE_PAID = 0;
    public static final int CODE_UNPAID = 1;

    public interface PayCallback {
        void onResult(int code, String desc);
    }

    /** The applications that ran the init. */
    private static final Map<Context, Boolean> INITED = Collections.synchronizedMap(new WeakHashMap<Context, Boolean>());
    private static boolean paid = false;

    public static Map<String, String> initCmmEnv(Context context) {
        INITED.put(context.getApplicationContext(), Boolean.TRUE);
        Map<String, String> result = new HashMap<String, String>();
        result.put("code", "0");
        result.put("desc", "init ok");
        return result;
    }

    public static boolean initCheck(Context context) {
        return context != null && INITED.containsKey(context.getApplicationContext());
    }

    /** Answers the callback on the main thread. */
    public static void pay(Context context, final Map<String, String> payParams, final PayCallback callback) {
        Log.d(TAG, "pay " + payParams);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(paid ? CODE_PAID : CODE_UNPAID, paid ? "paid" : "unpaid");
            }
        });
    }

    /** Only a test's own call sets this. */
    public static void setPaid(boolean paid) {
        InitCmmInterface.paid = paid;
    }
}
