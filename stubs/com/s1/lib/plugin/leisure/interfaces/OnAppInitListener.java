// Stand-in for the payment SDK's app start hook (com.s1.lib): the host calls it with the game's activity.
package com.s1.lib.plugin.leisure.interfaces;

import android.app.Activity;

public interface OnAppInitListener {
    void onAppInit(Activity activity);
}
