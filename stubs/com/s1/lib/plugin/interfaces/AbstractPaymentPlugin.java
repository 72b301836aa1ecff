// Stand-in for the payment SDK's payment plugin base (com.s1.lib).
package com.s1.lib.plugin.interfaces;

import com.s1.lib.plugin.Plugin;
import com.s1.lib.plugin.PluginResultHandler;

import java.util.HashMap;

public abstract class AbstractPaymentPlugin extends Plugin {
    public abstract void pay(HashMap<String, Object> params, PluginResultHandler callback);

    public abstract boolean isEnabled();
}
