/*
 * Bridges the host SDK's payment plugin framework to the CMCC billing SDK. onAppInit starts
 * InitThread in the background only when the carrier flag or carrier check allows it. Later, pay
 * gathers device values from GetAppInfoInterface, player and game ids from the "user" plugin, and
 * keys from SdkRuntime. It signs these into payParams and shows a confirm dialog only if
 * InitCmmInterface reports a finished init. The dialog button listeners are handed this instance,
 * and notifyPay sends any result to the callback saved by the most recent pay call.
 */
package com.dornero.android.payment.cm.yy.jd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.cmsc.cmmusic.init.GetAppInfoInterface;
import com.cmsc.cmmusic.init.InitCmmInterface;
import com.s1.lib.internal.SdkRuntime;
import com.s1.lib.plugin.PluginManager;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.plugin.interfaces.AbstractPaymentPlugin;
import com.s1.lib.plugin.leisure.interfaces.OnAppInitListener;
import com.s1.lib.plugin.leisure.interfaces.UserInterface;
import com.s1.lib.util.DeviceUtil;
import com.s1.lib.util.LogUtil;
import com.s1.lib.util.SignUtil;

import java.util.HashMap;

public class CmYyJdPlugin extends AbstractPaymentPlugin implements OnAppInitListener {
    public static final String TAG = "CmYyJdPlugin";
    public static final int CODE_SUCCESS = 0;
    private static final String PACKAGE_NAME = "com.example.game";
    /**
     * Entries are only put here, never removed, so values from an earlier complete pay call stay
     * until a later complete call overwrites them.
     */
    HashMap<String, String> payParams = new HashMap<String, String>();
    public Activity activity;
    ProgressDialog loadingDialog;
    /**
     * Reloaded from the "consumer_secret" runtime attribute on every pay call.
     */
    String consumerSecret;
    /**
     * Set by pay; until then notifyPay has no one to deliver to and drops results.
     */
    private PluginResultHandler pluginCallback;

    @Override
    protected void onInitialize(Context context) {

    }

    @Override
    public boolean isEnabled() {
        boolean isEnabled = false;
        try {
            // Passing false loads the class without running its static initializers. Any
            // Throwable, including a missing class error, leaves the result false.
            Class.forName("com.cmsc.cmmusic.init.InitCmmInterface", false, getClass().getClassLoader());
            isEnabled = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogUtil.debug(TAG, "cm_yy_jd plugin isEnabled = " + isEnabled);
        return isEnabled;
    }

    @Override
    public void pay(HashMap<String, Object> params, PluginResultHandler callback) {
        // Saved first so the init-failure path below and later dialog actions report to this
        // caller. A second pay replaces the earlier callback.
        pluginCallback = callback;
        Activity activity = (Activity) params.get("context");
        String playerId;
        String gameId;
        String imsi = null;
        String appKey;
        String description = (String) params.get("desc");
        String extralInfo = (String) params.get("extral_info");
        String netmode = null;
        String packageName = null;
        String sdkVersion = null;
        String pubKey = null;

        // With no activity the device values stay null, which fails the emptiness check below, so
        // payParams is not updated.
        if (activity != null) {
            imsi = GetAppInfoInterface.getIMSI(activity);
            sdkVersion = GetAppInfoInterface.getSDKVersion();
            netmode = GetAppInfoInterface.getNetMode(activity);
            pubKey = GetAppInfoInterface.getSign(activity);
            packageName = PACKAGE_NAME;
        }
        LogUtil.debug(TAG, "cm_yy_jd imsi = " + imsi + "\n\r packageNmae = " + packageName + "\n\r packageName get =" + GetAppInfoInterface.getPackageName(activity) + "\n\r sdkVersion = " + sdkVersion + "\n\r netMode = " + netmode + "\n\r pubKey =" + pubKey);
        UserInterface user = (UserInterface) PluginManager.getInstance(null).getPlugin("user");
        if (user != null) {
            playerId = (String) user.getExtendValue("PID");
            gameId = (String) user.getExtendValue("GID");
        } else {
            playerId = null;
            gameId = null;
        }
        String channelId = SdkRuntime.getInstance().getChannelId();
        String productId = (String) params.get("id");
        String serviceId = (String) params.get("serviceId");
        // The cast unboxes directly, so a missing or non-Float "price" entry throws here.
        float price = (Float) params.get("price");
        appKey = (String) SdkRuntime.getInstance().getAttribute("consumer_key");
        consumerSecret = (String) SdkRuntime.getInstance().getAttribute("consumer_secret");
        LogUtil.debug(TAG, "cm_yy_jd playerId = " + playerId + "\n\r gameId = " + gameId + "\n\r channelId = " + channelId + "\n\r productId = " + productId + "\n\r price =" + price + "\n\r serviceId = " + serviceId + "\n\r appkey = " + appKey);
        // Plain concatenation with no separators, e.g. "p1"+"g2"+"c3"+"x4"+"k5" gives
        // "p1g2c3x4k5". A null id becomes the text "null".
        String content = playerId + gameId + channelId + productId + appKey;
        String sign = SignUtil.sign(content);
        LogUtil.debug(TAG, "cm_yy_jd content = " + content + "\n\r sign = " + sign);
        // Every value must be non-empty and price above zero. On failure payParams is left as it
        // was, but the flow still goes on to the init check.
        if (!TextUtils.isEmpty(imsi) && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(sdkVersion) && !TextUtils.isEmpty(netmode) && !TextUtils.isEmpty(pubKey)
                && !TextUtils
                .isEmpty(playerId) && !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(serviceId)
                && price > 0 && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(sign)) {

            payParams.put("IMSI", imsi);
            payParams.put("netMode", netmode);
            payParams.put("packageName", packageName);
            payParams.put("version", sdkVersion);
            payParams.put("serviceId", serviceId);
            payParams.put("pubKey", pubKey);

            payParams.put("player_id", playerId);
            payParams.put("game_id", gameId);
            payParams.put("channel_id", channelId);
            payParams.put("product_id", productId);
            payParams.put("price", String.valueOf(price));
            payParams.put("extral_info", extralInfo);
            payParams.put("sign", sign);
        }
        LogUtil.debug(TAG, "pay init check isInitSucess= " + InitCmmInterface.initCheck(activity));
        // initCheck is called again rather than reused from the log line. Its result alone decides
        // between the dialog and an ERROR result.
        if (InitCmmInterface.initCheck(activity)) {
            showDialog(activity, null, description);
        } else {
            notifyPay("init yyjd fail", PluginResult.Status.ERROR);
        }
    }

    @Override
    public void onAppInit(Activity activity) {
        this.activity = activity;
        // initialize the billing SDK only for carrier builds or when the SIM check passes
        boolean isCarrierVersion = "true".equals(SdkRuntime.getInstance().getConfigValue("is_carrier_version")) || 1 == DeviceUtil.getCarrierType(SdkRuntime.getInstance().getContext());
        // Initialization runs on a new thread, so this method returns without waiting for it.
        if (isCarrierVersion) {
            new Thread(new InitThread(this)).start();
        } else {
            LogUtil.debug(TAG, "cm_yy_jd by user sim filter");
        }
    }

    /**
     * Both arguments must be non-null; otherwise nothing is logged or delivered.
     */
    final void notifyPay(Object message, PluginResult.Status status) {
        if (message != null && status != null) {
            LogUtil.debug(TAG, "cm_yy_jd notifyPay status = " + status + ",message object = " + message.toString());
            PluginResult result = new PluginResult(status, message);
            if (pluginCallback != null) {
                pluginCallback.onHandlePluginResult(result);
            }
        }
    }

    private void showDialog(final Activity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton("确定", new ConfirmClickListener(this, activity));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        // A null title shows no title. Not cancelable, so the user must press one of the two
        // buttons.
        builder.setMessage(message).setTitle(title).setCancelable(false);
        try {
            // If show throws, the exception is only printed and no result is sent to the callback.
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showLoadDialog(Activity activity) {
        // Kept in a field so dismissDialog can close it later.
        loadingDialog = ProgressDialog.show(activity, null, "正在支付，请稍等...");

    }

    void dismissDialog() {
        // The null check covers a call before any loading dialog was shown. The field is not
        // cleared, so a repeated call dismisses the same dialog again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
