// Plain stand-in for the Xiaomi game-center SDK's game types.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiGameType {
    online, offline
}
