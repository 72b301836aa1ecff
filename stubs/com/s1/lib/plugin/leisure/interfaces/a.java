// Stand-in for the payment SDK's notice plugin type (com.s1.lib).
package com.s1.lib.plugin.leisure.interfaces;

import android.app.Activity;

import java.util.HashMap;

public interface a {
    void showAGSDKNotice(Activity activity, int msgType, String msgId, HashMap<String, Object> payData);

    void hideScrollNotice(Activity activity);
}
