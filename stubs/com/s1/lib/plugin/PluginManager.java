// Stand-in for the payment SDK's plugin registry (com.s1.lib): the plugins by name.
package com.s1.lib.plugin;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();

    public static PluginManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Registers the plugin under name, replacing the one there, and initializes it. */
    public synchronized void register(String name, Plugin plugin, Context context) {
        plugins.put(name, plugin);
        plugin.onInitialize(context);
    }

    public synchronized Plugin getPlugin(String name) {
        return plugins.get(name);
    }
}
