/*
 * Stand-in for the AMap location SDK (com.amap.api.location): one fix as AMapLocationClient hands it
 * on. It is an android.location.Location (latitude, longitude, accuracy, time come from the fix
 * LocationManager reported) plus the address Geocoder gave for it (empty when it gave none) and the
 * SDK's error code and text (0 / "success" for a fix).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String address = "";
    private int errorCode = 0;
    private String errorInfo = "success";

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }
}
