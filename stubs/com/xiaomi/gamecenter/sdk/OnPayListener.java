// Plain stand-in for the Xiaomi game-center SDK's pay listener.
package com.xiaomi.gamecenter.sdk;

public interface OnPayListener {
    void onPayResult(int code);
}
