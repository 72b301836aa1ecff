// Plain stand-in for the Tencent AGSDK's notice types (a notice service, not rebuilt).
package com.tencent.agsdk.module.notice;

public enum eMSG_NOTICETYPE {
    ALERT(1), SCROLL(2);

    private final int value;

    eMSG_NOTICETYPE(int value) {
        this.value = value;
    }

    /** The type of that value, null for an unknown one. */
    public static eMSG_NOTICETYPE getEnum(int value) {
        for (eMSG_NOTICETYPE type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
