// Plain stand-in for the cocos2d-x engine's network helper: it keeps the context it is given.
package org.cocos2dx.utils;

import android.content.Context;
import android.util.Log;

public class PSNetwork {
    static Context context;

    public static void init(Context context) {
        PSNetwork.context = context;
        Log.d("PSNetwork", "init");
    }
}
