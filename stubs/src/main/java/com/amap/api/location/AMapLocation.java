// Stand-in for AMap's location fix (the location device can't be had here).
package com.amap.api.location;

public class AMapLocation {
    private final String province;
    private final String city;
    private final double latitude;
    private final double longitude;
    private final int errorCode;

    public AMapLocation(String province, String city, double latitude, double longitude) {
        this.province = province;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = 0;
    }

    /** A failed attempt: no place, zero coordinates, and the reason's code. */
    public AMapLocation(int errorCode) {
        this.province = "";
        this.city = "";
        this.latitude = 0;
        this.longitude = 0;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String toStr() {
        return province + " " + city + " " + latitude + "," + longitude;
    }
}
