// Plain stand-in for the Tencent AGSDK (a notice service, not rebuilt): a notice is a plain dialog
// on the activity it was last handed; the scroll notice is the one the hide call dismisses.
package com.tencent.agsdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.tencent.agsdk.module.notice.eMSG_NOTICETYPE;

/**
 * Shows each notice as a plain dialog on the activity last passed to onCreate or onResume; only
 * the latest scroll notice is kept for hideScrollNotice, and the listener hears both events.
 */
public class AGSDKApi {
    public static final String TAG = "AGSDK";
    private static Activity activity;
    private static AGSDKListener listener;
    private static AlertDialog scrollNotice;

    public static void onCreate(Activity a) {
        activity = a;
        Log.d(TAG, "onCreate");
    }

    public static void onRestart(Activity a) {
        Log.d(TAG, "onRestart");
    }

    public static void onResume(Activity a) {
        activity = a;
        Log.d(TAG, "onResume");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public static void onPause(Activity a) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity a) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity a) {
        Log.d(TAG, "onDestroy");
    }

    public static void setListener(AGSDKListener l) {
        listener = l;
    }

    public static void showNotice(eMSG_NOTICETYPE type, String msgId) {
        if (type == null || activity == null) {
            return;
        }
        AlertDialog notice = new AlertDialog.Builder(activity).setTitle("公告").setMessage(msgId).create();
        notice.show();
        if (type == eMSG_NOTICETYPE.SCROLL) {
            scrollNotice = notice;
        }
        if (listener != null) {
            listener.onNoticeEvent("show " + type, msgId);
        }
    }

    public static void hideScrollNotice() {
        if (scrollNotice != null) {
            scrollNotice.dismiss();
            scrollNotice = null;
            if (listener != null) {
                listener.onNoticeEvent("hide " + eMSG_NOTICETYPE.SCROLL, null);
            }
        }
    }
}
