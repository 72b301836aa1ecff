// Plain stand-in for the WeChat SDK's share request.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

/**
 * Req bundles its transaction, scene and message fields.
 */
public class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("scene", scene);
            message.toBundle(bundle);
        }
    }
}
