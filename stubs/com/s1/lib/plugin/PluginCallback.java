// Stand-in for the payment SDK's plugin callback type (com.s1.lib); only its type is used.
package com.s1.lib.plugin;

public interface PluginCallback {
}
