// Stand-in for the payment SDK's plugin base (com.s1.lib).
package com.s1.lib.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class Plugin {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Called by PluginManager when the plugin is registered. */
    protected abstract void onInitialize(Context context);

    /** Runs the task on the main thread. */
    public void post(Runnable task) {
        MAIN.post(task);
    }
}
