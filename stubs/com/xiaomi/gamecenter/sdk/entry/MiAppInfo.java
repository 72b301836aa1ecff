// Plain stand-in for the Xiaomi game-center SDK's app info.
package com.xiaomi.gamecenter.sdk.entry;

/**
 * Holds id, key and type; only the id has a getter.
 */
public class MiAppInfo {
    private String appId;
    private String appKey;
    private MiGameType appType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppType(MiGameType appType) {
        this.appType = appType;
    }
}
