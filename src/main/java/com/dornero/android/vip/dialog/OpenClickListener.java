/*
 * On click, dismisses the pay detail dialog first and then reports OK with the message open_vip to
 * the host, naming the dialog's plugin as the source.
 */
package com.dornero.android.vip.dialog;

import android.view.View;

import com.s1.lib.plugin.PluginResult;

/**
 * The open button: closes the dialog and tells the plugin host that the user chose to open VIP.
 */
class OpenClickListener implements View.OnClickListener {
	private final PayDetailDialog dialog;

	OpenClickListener(PayDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.host.onPluginResult(dialog.plugin, new PluginResult(PluginResult.Status.OK, "open_vip"));
	}
}
