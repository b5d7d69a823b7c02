// Stand-in for the Baidu platform SDK's order (see README).
package com.baidu.platformsdk;

public class PayOrderInfo {
    private String values = "";

    public void setCooperatorOrderSerial(String serial) {
        values += " serial=" + serial;
    }

    public void setProductName(String name) {
        values += " name=" + name;
    }

    public void setTotalPriceCent(long cents) {
        values += " cents=" + cents;
    }

    public void setRatio(int ratio) {
        values += " ratio=" + ratio;
    }

    public void setExtInfo(String extInfo) {
        values += " ext=" + extInfo;
    }

    @Override
    public String toString() {
        return values.trim();
    }
}
