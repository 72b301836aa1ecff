/*
 * Reports a cancel through the plugin when the pay dialog's cancel button is pressed; nothing is
 * sent to the billing SDK.
 */
package com.dornero.android.payment.cm.yy.jd;

import android.content.DialogInterface;

import com.s1.lib.plugin.PluginResult;

/**
 * Cancel of the pay dialog: reports the cancel.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    private final CmYyJdPlugin plugin;

    CancelClickListener(CmYyJdPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        plugin.notifyPay("cancel", PluginResult.Status.CANCEL);
    }
}
