/*
 * Runs the billing SDK's init for whatever activity the plugin holds when run starts; the returned
 * value is only logged under the plugin's TAG and is never kept.
 */
package com.dornero.android.payment.cm.yy.jd;

import com.cmsc.cmmusic.init.InitCmmInterface;
import com.s1.lib.util.LogUtil;

/**
 * Runs the billing SDK's init for the plugin's activity and logs its answer.
 */
class InitThread implements Runnable {
    private final CmYyJdPlugin plugin;

    InitThread(CmYyJdPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        LogUtil.debug(CmYyJdPlugin.TAG, "cm_yy_jd init result = " + InitCmmInterface.initCmmEnv(plugin.activity));
    }
}
