/*
 * Passes the game's activity to the SDK runtime and forwards its create, resume and pause to
 * AGSdkPlugin. Only onCreate and setCurrentActivity change the runtime's context, so resume and
 * pause leave it as it was last set.
 */
package com.dornero.android;

import android.app.Activity;

import com.dornero.android.tencent.agsdk.AGSdkPlugin;
import com.s1.lib.internal.SdkRuntime;

/**
 * Hands the game's activity and its lifecycle to the SDK and its plugins.
 */
public class Skynet {

    public static void onCreate(Activity activity) {
        setCurrentActivity(activity);
        AGSdkPlugin.onActivityCreate(activity);
    }

    public static void onResume(Activity activity) {
        AGSdkPlugin.onActivityResume(activity);
    }

    public static void onPause(Activity activity) {
        AGSdkPlugin.onActivityPause(activity);
    }

    public static void setCurrentActivity(Activity activity) {
        SdkRuntime.getInstance().setContext(activity);
    }
}
