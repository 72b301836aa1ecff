// Plain stand-in for the WeChat SDK's shared message.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class WXMediaMessage {
    /** What the message carries: an image or a webpage. */
    public interface IMediaObject {
        void toBundle(Bundle bundle);
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    void toBundle(Bundle bundle) {
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putByteArray("thumbData", thumbData);
        if (mediaObject != null) {
            mediaObject.toBundle(bundle);
        }
    }
}
