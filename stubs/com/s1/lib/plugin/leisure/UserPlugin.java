// Stand-in for the payment SDK's user plugin (com.s1.lib), its sign-in part: it answers the
// player and game ids ("PID", "GID") that its caller set.
package com.s1.lib.plugin.leisure;

import android.content.Context;

import com.s1.lib.plugin.Plugin;
import com.s1.lib.plugin.leisure.interfaces.UserInterface;

import java.util.HashMap;
import java.util.Map;

public class UserPlugin extends Plugin implements UserInterface {
    private final Map<String, Object> values = new HashMap<String, Object>();

    @Override
    protected void onInitialize(Context context) {
    }

    public void setExtendValue(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public Object getExtendValue(String key) {
        return values.get(key);
    }
}
