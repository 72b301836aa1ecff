/*
 * Starts the billing SDK's pay when the user confirms. A loading dialog covers the wait, the pay
 * call reads the plugin's shared payParams, and the SDK's answer closes that dialog and becomes
 * the pay result.
 */
package com.dornero.android.payment.cm.yy.jd;

import android.app.Activity;
import android.content.DialogInterface;

import com.cmsc.cmmusic.init.InitCmmInterface;
import com.s1.lib.plugin.PluginResult;

/**
 * Confirm of the pay dialog: hands payParams to the billing SDK's pay call behind the loading
 * dialog, and reports its answer.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final CmYyJdPlugin plugin;
    private final Activity activity;

    ConfirmClickListener(CmYyJdPlugin plugin, Activity activity) {
        this.plugin = plugin;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        plugin.showLoadDialog(activity);
        // payParams is read at click time, so the plugin must have filled it before the confirm
        // dialog could be pressed.
        InitCmmInterface.pay(activity, plugin.payParams, new InitCmmInterface.PayCallback() {
            @Override
            public void onResult(int code, String desc) {
                plugin.dismissDialog();
                // Only CODE_SUCCESS gives OK and every other code is an ERROR; code and desc are
                // joined by a colon, e.g. 3 and timeout give 3:timeout.
                plugin.notifyPay(code + ":" + desc,
                        code == CmYyJdPlugin.CODE_SUCCESS ? PluginResult.Status.OK : PluginResult.Status.ERROR);
            }
        });
    }
}
