// Stand-in for the payment SDK's runtime (com.s1.lib, outside code no registry serves): holds the
// context it is handed and the SDK settings read from assets/sdk_config.properties.
package com.s1.lib.internal;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class SdkRuntime {
    private static final SdkRuntime INSTANCE = new SdkRuntime();
    private final Properties settings = new Properties();
    private Context context;

    public static SdkRuntime getInstance() {
        return INSTANCE;
    }

    /** Keeps the context; the settings are read again for each new application. */
    public synchronized void setContext(Context context) {
        boolean newApp = this.context == null || this.context.getApplicationContext() != context.getApplicationContext();
        this.context = context;
        if (newApp) {
            settings.clear();
            try (InputStream in = context.getAssets().open("sdk_config.properties")) {
                settings.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public synchronized String getConfigValue(String key) {
        return settings.getProperty(key);
    }

    /** Replaces one setting for this run, as the host does when it is told another value. */
    public synchronized void setConfigValue(String key, String value) {
        settings.setProperty(key, value);
    }

    public Object getAttribute(String key) {
        return getConfigValue(key);
    }

    public String getChannelId() {
        return getConfigValue("channel_id");
    }
}
