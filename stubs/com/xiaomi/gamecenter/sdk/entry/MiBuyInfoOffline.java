// Plain stand-in for the Xiaomi game-center SDK's offline purchase.
package com.xiaomi.gamecenter.sdk.entry;

/**
 * Plain holder of an order id, product code and count.
 */
public class MiBuyInfoOffline {
    private String cpOrderId;
    private String productCode;
    private int count;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
