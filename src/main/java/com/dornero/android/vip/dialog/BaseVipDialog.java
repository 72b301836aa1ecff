/*
 * Base for the VIP dialogs. Each one gets the activity, the plugin host, the plugin and a
 * Drawables loader that reads art from the app's assets; subclasses only supply buildContent.
 */
package com.dornero.android.vip.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.dornero.android.vip.VipPlugin;
import com.s1.lib.internal.PluginHost;

import java.io.InputStream;

/**
 * A VIP dialog on the activity: its content is a vertical LinearLayout that the subclass fills in
 * buildContent.
 */
public abstract class BaseVipDialog extends Dialog {
	protected final Activity activity;
	protected final PluginHost host;
	protected final VipPlugin plugin;
	protected final Drawables drawables;

	protected BaseVipDialog(Activity activity, PluginHost host, VipPlugin plugin) {
		super(activity);
		this.activity = activity;
		this.host = host;
		this.plugin = plugin;
		this.drawables = new Drawables(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws because
		// content has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		buildContent(content);
		setContentView(content);
	}

	protected abstract void buildContent(LinearLayout parent);

	/**
	 * The VIP art, loaded from the assets by file name.
	 */
	public static class Drawables {
		private final Activity activity;

		Drawables(Activity activity) {
			this.activity = activity;
		}

		/**
		 * Opens the asset at that path and decodes it, closing the stream on every path. Any
		 * failure, such as a missing file, prints the trace and returns null, so callers must
		 * allow for null.
		 */
		public Drawable getDrawable(String fileName) {
			try (InputStream in = activity.getAssets().open(fileName)) {
				return Drawable.createFromStream(in, fileName);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
}
