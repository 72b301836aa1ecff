// Plain stand-in for the Xiaomi game-center SDK (sign-in and billing services, not rebuilt): login
// succeeds once Init ran with an app id; pay answers unpaid unless a test's own call sets it paid.
// Both answer on the main thread.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

public class MiCommplatform {
    public static final String TAG = "MiSdk";
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_CANCEL = -1;
    public static final int CODE_FAIL = -2;

    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static MiAppInfo appInfo;
    private static boolean paid = false;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void Init(Context context, MiAppInfo info) {
        appInfo = info;
        Log.d(TAG, "Init appId=" + info.getAppId());
    }

    public void miLogin(Activity activity, final OnLoginListener listener) {
        // The activity is ignored and no sign-in screen opens, unlike the Xiaomi SDK; only a
        // non-empty app id from Init decides the code.
        final int code = appInfo != null && !TextUtils.isEmpty(appInfo.getAppId()) ? CODE_SUCCESS : CODE_FAIL;
        Log.d(TAG, "miLogin " + code);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginResult(code);
            }
        });
    }

    public void miUniPayOffline(Activity activity, MiBuyInfoOffline buy, final OnPayListener listener) {
        Log.d(TAG, "miUniPayOffline order=" + buy.getCpOrderId() + " code=" + buy.getProductCode() + " x" + buy.getCount());
        main.post(new Runnable() {
            @Override
            public void run() {
                // No payment screen opens; the static flag stays as the last setPaid call left it.
                listener.onPayResult(paid ? CODE_SUCCESS : CODE_FAIL);
            }
        });
    }

    /** Only a test's own call sets this. */
    public static void setPaid(boolean paid) {
        MiCommplatform.paid = paid;
    }
}
