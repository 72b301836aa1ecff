/*
 * A plugin whose only action builds and shows a PayDetailDialog on the UI thread. It passes the
 * host and itself, so the dialog can report back to that host with this plugin as the source;
 * onInitialize does nothing.
 */
package com.dornero.android.vip;

import android.app.Activity;
import android.content.Context;

import com.dornero.android.vip.dialog.PayDetailDialog;
import com.s1.lib.internal.PluginHost;
import com.s1.lib.plugin.Plugin;

/**
 * The VIP plugin: shows the pay detail dialog for the plugin host.
 */
public class VipPlugin extends Plugin {

	@Override
	protected void onInitialize(Context context) {
	}

	public void showPayDetailDialog(final Activity activity, final PluginHost host) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new PayDetailDialog(activity, host, VipPlugin.this).show();
			}
		});
	}
}
