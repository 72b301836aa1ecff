// Plain stand-in for the WeChat SDK's request base.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    /** Writes the request's fields into the bundle that goes to WeChat. */
    public void toBundle(Bundle bundle) {
        bundle.putString("transaction", transaction);
    }
}
