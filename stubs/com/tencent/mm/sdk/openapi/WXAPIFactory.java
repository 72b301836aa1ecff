// Plain stand-in for the WeChat SDK's factory: the API talks to the WeChat app (package
// com.tencent.mm) through Intents.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String ACTION_SEND = "com.tencent.mm.sdk.openapi.SEND";

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        // checkSignature is ignored here, so nothing checks the installed WeChat app's signature,
        // unlike the WeChat SDK, which checks it when the flag is true.
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Only logs the id and reports whether WeChat is installed, while the WeChat SDK
                // also tells the WeChat app about the app id.
                Log.d("WXAPI", "registerApp " + id);
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Bundle fields = new Bundle();
                req.toBundle(fields);
                Intent intent = new Intent(ACTION_SEND).setPackage(WECHAT_PACKAGE).putExtras(fields)
                        .putExtra("appId", appId).putExtra("callerPackage", context.getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent != null && intent.hasExtra("errCode")) {
                    BaseResp resp = new BaseResp();
                    resp.errCode = intent.getIntExtra("errCode", 0);
                    resp.errStr = intent.getStringExtra("errStr");
                    resp.transaction = intent.getStringExtra("transaction");
                    handler.onResp(resp);
                    return true;
                }
                if (intent != null && intent.hasExtra("transaction")) {
                    BaseReq req = new BaseReq() {
                    };
                    req.transaction = intent.getStringExtra("transaction");
                    handler.onReq(req);
                    return true;
                }
                return false;
            }
        };
    }
}
