// Plain stand-in for the Xiaomi game-center SDK's login listener.
package com.xiaomi.gamecenter.sdk;

public interface OnLoginListener {
    void onLoginResult(int code);
}
