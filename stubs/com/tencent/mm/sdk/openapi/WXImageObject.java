// Plain stand-in for the WeChat SDK's image object: the image as bytes, a file path or a URL.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;
    public String imageUrl;

    public WXImageObject() {
    }

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }

    public void setImagePath(String path) {
        imagePath = path;
    }

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putByteArray("imageData", imageData);
        bundle.putString("imagePath", imagePath);
        bundle.putString("imageUrl", imageUrl);
    }
}
