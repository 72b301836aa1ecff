// Stand-in for the payment SDK's plugin host type (com.s1.lib): what a plugin's screens report to.
package com.s1.lib.internal;

import com.s1.lib.plugin.Plugin;
import com.s1.lib.plugin.PluginResult;

public interface PluginHost {
    void onPluginResult(Plugin plugin, PluginResult result);
}
