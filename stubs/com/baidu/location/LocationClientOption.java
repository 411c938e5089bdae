// Stand-in for Baidu's location SDK com.baidu.location.LocationClientOption: the settings the app
// gives its LocationClient (kept; the GPS device stand-in has no use for them).
package com.baidu.location;

public class LocationClientOption {
    private String coorType;
    private int scanSpan;
    private boolean isOpenGps;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        isOpenGps = openGps;
    }

    public boolean isOpenGps() {
        return isOpenGps;
    }
}
