// Plain stand-in for the Tencent AGSDK's listener type: told when a notice shows or hides.
package com.tencent.agsdk.api;

public interface AGSDKListener {
    void onNoticeEvent(String event, String msgId);
}
