// Plain stand-in for the WeChat SDK's API (the WeChat app is a host program, not rebuilt).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * The WeChat SDK's API has more methods than these.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
