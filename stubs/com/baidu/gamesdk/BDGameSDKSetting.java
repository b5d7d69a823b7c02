// Stand-in for the Baidu game SDK's init settings (see README).
package com.baidu.gamesdk;

public class BDGameSDKSetting {
    public enum Domain { DEBUG, RELEASE }

    public enum Orientation { PORTRAIT, LANDSCAPE }

    private String values = "";

    public void setAppID(int appID) {
        values += " appID=" + appID;
    }

    public void setAppKey(String appKey) {
        values += " appKey=" + appKey;
    }

    public void setDomain(Domain domain) {
        values += " " + domain;
    }

    public void setOrientation(Orientation orientation) {
        values += " " + orientation;
    }

    @Override
    public String toString() {
        return values.trim();
    }
}
