// Stand-in for the payment SDK's result callback (com.s1.lib).
package com.s1.lib.plugin;

public interface PluginResultHandler {
    void onHandlePluginResult(PluginResult result);
}
